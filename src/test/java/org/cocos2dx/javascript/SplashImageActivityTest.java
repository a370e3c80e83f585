/*
 * Follows app start. It resolves the launch intent for the package, checks that it opens
 * SplashImageActivity showing R.drawable.splash, and steps the main-looper clock across the delay.
 * It then starts AppActivity from the intent the splash sent.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.melemoe.tianxinryu.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// 启动：按清单里的启动入口打开闪屏，3100ms 后进入游戏界面
@RunWith(RobolectricTestRunner.class)
public class SplashImageActivityTest {

    @Test
    public void launcherShowsSplashThenStartsAppActivity() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(R.class.getPackage().getName());
        assertEquals(SplashImageActivity.class.getName(), launch.getComponent().getClassName());
        SplashImageActivity splash = Robolectric.buildActivity(SplashImageActivity.class, launch).create().get();
        assertEquals(R.drawable.splash, shadowOf(((ImageView) shadowOf(splash).getContentView()).getDrawable()).getCreatedFromResId());

        // Stepping 3099 ms and then 1 ms pins the delay at exactly 3100 ms: an earlier start fails
        // the first check, and a later one fails the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3099));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        // onCreate of the new activity must point the static cocos at it.
        assertSame(app, AppActivity.cocos);
    }
}
