/*
 * Holds one process-wide AuthAccount in a static field: get() returns the shared instance, and
 * updateAuthAccount sets what getAuthAccount returns, which is null until then.
 */
package org.cocos2dx.javascript;

import com.huawei.hms.support.account.result.AuthAccount;

/**
 * 保存当前登录的华为账号
 */
public class SignInCenter {

    private static SignInCenter INS = new SignInCenter();
    private static AuthAccount currentAuthAccount;

    public static SignInCenter get() {
        return INS;
    }

    public AuthAccount getAuthAccount() {
        return currentAuthAccount;
    }

    public void updateAuthAccount(AuthAccount authAccount) {
        currentAuthAccount = authAccount;
    }

}
