// 替身：华为广告 SDK 的原生广告容器。只绑定广告，不上报展示和点击。
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;

public class PPSNativeView extends LinearLayout {
    private INativeAd ad;

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void register(INativeAd ad) {
        this.ad = ad;
    }

    /**
     * Ignores clickableViews and videoView, which the SDK registers for click handling.
     */
    public void register(INativeAd ad, List<View> clickableViews, NativeVideoView videoView) {
        this.ad = ad;
    }

    /** 只有下载类广告（有 AppInfo）才绑定下载按钮 */
    public boolean register(AppDownloadButton button) {
        if (ad == null || ad.getAppInfo() == null) {
            return false;
        }
        button.appInfo = ad.getAppInfo();
        return true;
    }
}
