// 替身：华为广告 SDK 的视频广告视图：不播放视频。
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeVideoView extends View {
    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
