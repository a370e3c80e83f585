/*
 * Shows the active_splash layout and, after a fixed 3100 ms delay, opens AppActivity and finishes
 * itself. The pending jump lives only in the Handler's queue, so onDestroy can drop it if the
 * splash closes before the delay ends.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.melemoe.tianxinryu.huawei.R;

public class SplashImageActivity extends Activity {
    private static final String TAG = "jsw-SplashImageActivity";
    /**
     * Created when the activity is constructed, so the delayed Runnable runs on the main thread's
     * Looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.active_splash); // 引用的是res/layout/active_splash.xml
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                Log.i(TAG, "闪屏跳转咯");
                Intent mainIntent = new Intent(SplashImageActivity.this, AppActivity.class);
                //跳转
                startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back in AppActivity does
                // not return here.
                SplashImageActivity.this.finish();
            }
        }, 3100); //延迟3100ms执行上述代码
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null); // 闪屏关闭后不再跳转
        super.onDestroy();
    }
}
