// 替身：Cocos2d-x 引擎的 Java 到 JavaScript 桥：没有脚本引擎，只把交给脚本的代码记进日志。
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "jsw-JsBridge";

    public static void evalString(String script) {
        // Only logs; the engine evaluates the script.
        Log.i(TAG, script);
    }
}
