// 替身：华为广告 SDK 的原生广告加载器。没有广告服务器：只交出测试交来的广告（一次），否则回答无广告。
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.Collections;
import java.util.List;

public class NativeAdLoader {
    private static List<INativeAd> testAds;
    private final String[] adIds;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] adIds) {
        this.adIds = adIds;
    }

    /** 只供测试调用：下一次加载交出这些广告 */
    public static void setTestAds(List<INativeAd> ads) {
        testAds = ads;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores deviceType and isTest, which the SDK uses for its request, and calls the listener at
     * once.
     */
    public void loadAds(int deviceType, boolean isTest) {
        List<INativeAd> ads = testAds;
        testAds = null;
        if (ads == null) {
            listener.onAdFailed(204); // 无广告可填充
        } else {
            listener.onAdsLoaded(Collections.singletonMap(adIds[0], ads));
        }
    }
}
