/*
 * Checks that every SignInCenter.get() call sees the same account: none at first, then the last
 * one passed to updateAuthAccount, compared by identity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.huawei.hms.support.account.result.AuthAccount;

import org.junit.Test;

public class SignInCenterTest {

    @Test
    public void everyCallerGetsTheLastAccount() {
        assertNull(SignInCenter.get().getAuthAccount());
        SignInCenter.get().updateAuthAccount(new AuthAccount());
        AuthAccount last = new AuthAccount();
        SignInCenter.get().updateAuthAccount(last);
        assertSame(last, SignInCenter.get().getAuthAccount());
    }
}
