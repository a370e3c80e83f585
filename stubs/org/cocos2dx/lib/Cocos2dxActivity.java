// 替身：Cocos2d-x 引擎的 Cocos2dxActivity：没有引擎和 GL 线程。
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** 没有 GL 线程，直接运行 */
    public void runOnGLThread(Runnable runnable) {
        // Runs at once on the caller's thread, unlike the engine's GL-thread queue.
        runnable.run();
    }
}
