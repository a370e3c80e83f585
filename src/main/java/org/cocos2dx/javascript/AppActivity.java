package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主界面
 */
public class AppActivity extends Cocos2dxActivity {
    public static final String TAG = "jsw-AppActivity";
    /** 是否正在展示原生广告 */
    public static boolean isShowBanner;
    /** 当前运行的游戏界面 */
    public static AppActivity cocos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cocos = this;
    }
}
