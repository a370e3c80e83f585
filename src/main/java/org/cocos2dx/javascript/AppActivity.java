/*
 * Hosts the game screen and lays native ads over it. onCreate stores the running activity in the
 * static cocos and adds a full-screen FrameLayout, so onCreate must run before any call to
 * showNativeAd. showNativeAd builds a loader for one ad slot on the UI thread. When ads arrive, it
 * takes the first one, builds an interstitial view or a view chosen by creative type, swaps it
 * into the container and sets isShowBanner. A failed load only logs.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import org.cocos2dx.javascript.util.NativeViewFactory;
import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.List;
import java.util.Map;

/**
 * 游戏主界面
 */
public class AppActivity extends Cocos2dxActivity {
    public static final String TAG = "jsw-AppActivity";
    /** 是否正在展示原生广告 */
    public static boolean isShowBanner;
    /** 当前运行的游戏界面 */
    public static AppActivity cocos;
    /** 盖在游戏画面上的广告容器 */
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cocos = this;
        adContainer = new FrameLayout(this);
        // addContentView stacks the container on top of what the content frame already holds, and
        // MATCH_PARENT on both sides makes it cover the whole screen.
        addContentView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 游戏脚本通过引擎的反射桥调用：加载 adId 的原生广告，把第一条放进广告容器 */
    public static void showNativeAd(final String adId, final boolean interstitial) {
        // Views may only be changed on the UI thread; runOnUiThread runs the block at once when
        // already on it and otherwise posts it.
        cocos.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout container = cocos.adContainer;
                NativeAdLoader loader = new NativeAdLoader(cocos, new String[]{adId});
                loader.setListener(new NativeAdListener() {
                    @Override
                    public void onAdsLoaded(Map<String, List<INativeAd>> ads) {
                        // Takes only the first ad for adId, so the map must hold a non-empty list
                        // under that key.
                        INativeAd ad = ads.get(adId).get(0);
                        View view = interstitial ? NativeViewFactory.createBigImg4InterstitialAdView(ad, container) : createAdView(ad, container);
                        // Clearing first keeps at most one ad in the container, so a new request
                        // replaces the one shown.
                        container.removeAllViews();
                        container.addView(view);
                        isShowBanner = true;
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        Log.e(TAG, "原生广告加载失败: " + errorCode);
                    }
                });
                loader.loadAds(4, false); // 4：手机；false：正式广告
            }
        });
    }

    /** 按广告的创意类型选信息流视图，其余用大图 */
    private static View createAdView(INativeAd ad, ViewGroup container) {
        // For example, VIDEO gives the video view, while BIG_IMG or any value not listed, such as
        // 0, falls to the big-image view.
        switch (ad.getCreativeType()) {
            case INativeAd.SMALL_IMG:
                return NativeViewFactory.createSmallImgAdView(ad, container);
            case INativeAd.THREE_IMG:
                return NativeViewFactory.createThreeImgAdView(ad, container);
            case INativeAd.VIDEO:
                return NativeViewFactory.createVideoAdView(ad, container);
            case INativeAd.APP:
                return NativeViewFactory.createIconAdView(ad, container);
            default:
                return NativeViewFactory.createBigImgAdView(ad, container);
        }
    }
}
