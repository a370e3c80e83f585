/*
 * Builds native ad views from an INativeAd for several layouts: big image, big image for
 * interstitials, small image, three images, video and app icon. Each method inflates its layout
 * with no parent, registers the ad with the root PPSNativeView, and fills in title and label. It
 * shows the download button only when registering that button succeeds, wires a close control, and
 * loads images through UiHelper. The returned view is not attached here. The close handlers clear
 * the whole container passed in. The big-image, interstitial and video variants also set
 * AppActivity.isShowBanner to false and run offIntBack() in the Cocos JavaScript engine; the
 * small-image, three-image and icon variants only clear the container.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.NativeVideoView;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.melemoe.tianxinryu.huawei.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 处理广告控件的工厂类
 */
public class NativeViewFactory {


    /**
     * Interstitial variant whose close control is the close_layout area rather than an unlike
     * icon. Precondition: the ad must carry at least one ImageInfo, because the first image is
     * fetched without a check. The container supplies the inflation context and is the target of
     * the close handler.
     */
    public static View createBigImg4InterstitialAdView(INativeAd ad, ViewGroup container) {
        // With a null root, the layout_ attributes on the XML root are not applied until the
        // caller adds the view to a parent.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_big_img_for_native_interstitial, null);

        PPSNativeView ppsNativeView = view.findViewById(R.id.ad_root_layout);
        ppsNativeView.register(ad); //将广告数据展示到PPSNativeView

        TextView adTitleTv = view.findViewById(R.id.ad_title_tv);
        ImageView adImgIv = view.findViewById(R.id.ad_img_iv);
        TextView adLabelTv = view.findViewById(R.id.ad_label_tv);

        AppDownloadButton adDownloadBtn = view.findViewById(R.id.ad_download_btn);

        RelativeLayout closeLayout = view.findViewById(R.id.close_layout);

        adTitleTv.setText(ad.getTitle());
        adLabelTv.setText(ad.getLabel());


        // 注册 AppDownloadButton,只注册 AppDownloadButton 用来响应下载和打开功能，不可响应其它功能。非下载类应用不会展示此按钮，如果 register 选项未设置，此按钮会一直展示
        if (ppsNativeView.register(adDownloadBtn)) {
            adDownloadBtn.setVisibility(View.VISIBLE);
            adDownloadBtn.refreshStatus();
        } else {
            adDownloadBtn.setVisibility(View.GONE);
        }

        // Closing empties the entire container, not just this view, and clears isShowBanner. It
        // then hands the script call to the GL thread, because the cocos JavaScript engine is
        // evaluated there rather than on the UI thread that delivers clicks.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(AppActivity.TAG,"不应该把");
                AppActivity.isShowBanner = false;
                container.removeAllViews();
                AppActivity.cocos.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(AppActivity.TAG,"有到这么");
                        Cocos2dxJavascriptJavaBridge.evalString("offIntBack();");
                    }
                });
            }
        });

        // Uses only the first image; an empty list makes get(0) throw.
        UiHelper.loadImg(ad.getImageInfos().get(0), adImgIv);

        return view;
    }

    /**
     * 创建大图信息流View
     */
    public static View createBigImgAdView(INativeAd ad, ViewGroup container) {
        // Same flow as the interstitial variant, except that the close control is the unlike_iv
        // icon.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_big_img, null);

        PPSNativeView ppsNativeView = view.findViewById(R.id.ad_root_layout);
        ppsNativeView.register(ad); //将广告数据展示到PPSNativeView

        TextView adTitleTv = view.findViewById(R.id.ad_title_tv);
        ImageView adImgIv = view.findViewById(R.id.ad_img_iv);
        TextView adLabelTv = view.findViewById(R.id.ad_label_tv);

        AppDownloadButton adDownloadBtn = view.findViewById(R.id.ad_download_btn);

        ImageView unlikeIv = view.findViewById(R.id.unlike_iv);

        adTitleTv.setText(ad.getTitle());
        adLabelTv.setText(ad.getLabel());


        // 注册 AppDownloadButton,只注册 AppDownloadButton 用来响应下载和打开功能，不可响应其它功能。非下载类应用不会展示此按钮，如果 register 选项未设置，此按钮会一直展示
        if (ppsNativeView.register(adDownloadBtn)) {
            adDownloadBtn.setVisibility(View.VISIBLE);
            adDownloadBtn.refreshStatus();
        } else {
            adDownloadBtn.setVisibility(View.GONE);
        }

        // Same close sequence as the interstitial view: clear the container, reset isShowBanner,
        // then run offIntBack() on the GL thread.
        unlikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(AppActivity.TAG,"不应该把");
                AppActivity.isShowBanner = false;
                container.removeAllViews();
                AppActivity.cocos.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(AppActivity.TAG,"有到这么");
                        Cocos2dxJavascriptJavaBridge.evalString("offIntBack();");
                    }
                });
            }
        });

        // Throws if getImageInfos() is empty, so callers should use this layout only for ads that
        // have an image.
        UiHelper.loadImg(ad.getImageInfos().get(0), adImgIv);

        return view;
    }

    /**
     * 创建小图信息流View
     */
    public static View createSmallImgAdView(INativeAd ad, ViewGroup container) {
        // Small-image variant; unlike the big-image views, its close only clears the container and
        // sends nothing to the script side or to isShowBanner.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_small_img, null);

        PPSNativeView ppsNativeView = view.findViewById(R.id.ad_root_layout);
        ppsNativeView.register(ad); //将广告数据展示到PPSNativeView

        TextView adTitleTv = view.findViewById(R.id.ad_title_tv);
        ImageView adImgIv = view.findViewById(R.id.ad_img_iv);
        TextView adLabelTv = view.findViewById(R.id.ad_label_tv);

        AppDownloadButton adDownloadBtn = view.findViewById(R.id.ad_download_btn);

        ImageView unlikeIv = view.findViewById(R.id.unlike_iv);

        adTitleTv.setText(ad.getTitle());
        adLabelTv.setText(ad.getLabel());


        // 注册 AppDownloadButton,只注册 AppDownloadButton 用来响应下载和打开功能，不可响应其它功能。非下载类应用不会展示此按钮，如果 register 选项未设置，此按钮会一直展示
        if (ppsNativeView.register(adDownloadBtn)) {
            adDownloadBtn.setVisibility(View.VISIBLE);
            adDownloadBtn.refreshStatus();
        } else {
            adDownloadBtn.setVisibility(View.GONE);
        }

        unlikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No isShowBanner reset or offIntBack() here, so script code is not told this ad
                // was closed.
                container.removeAllViews();
            }
        });

        // Like the other single-image views, this needs at least one ImageInfo.
        UiHelper.loadImg(ad.getImageInfos().get(0), adImgIv);

        return view;
    }

    /**
     * 创建三小图信息流View
     */
    public static View createThreeImgAdView(INativeAd ad, ViewGroup container) {
        // Three-image variant; the only factory method here that checks the image list before
        // reading it.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_three_img, null);

        PPSNativeView ppsNativeView = view.findViewById(R.id.ad_root_layout);
        ppsNativeView.register(ad); //将广告数据展示到PPSNativeView

        TextView adTitleTv = view.findViewById(R.id.ad_title_tv);
        ImageView adImg1Iv = view.findViewById(R.id.ad_img1_iv);
        ImageView adImg2Iv = view.findViewById(R.id.ad_img2_iv);
        ImageView adImg3Iv = view.findViewById(R.id.ad_img3_iv);
        TextView adLabelTv = view.findViewById(R.id.ad_label_tv);

        AppDownloadButton adDownloadBtn = view.findViewById(R.id.ad_download_btn);

        ImageView unlikeIv = view.findViewById(R.id.unlike_iv);

        adTitleTv.setText(ad.getTitle());
        adLabelTv.setText(ad.getLabel());


        // 注册 AppDownloadButton,只注册 AppDownloadButton 用来响应下载和打开功能，不可响应其它功能。非下载类应用不会展示此按钮，如果 register 选项未设置，此按钮会一直展示
        if (ppsNativeView.register(adDownloadBtn)) {
            adDownloadBtn.setVisibility(View.VISIBLE);
            adDownloadBtn.refreshStatus();
        } else {
            adDownloadBtn.setVisibility(View.GONE);
        }

        unlikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.removeAllViews();
            }
        });

        // A null list counts as zero images instead of throwing.
        List<ImageInfo> imageInfos = ad.getImageInfos(); //信息流返回的广告数据
        int imageCount = 0;
        if (imageInfos != null) {
            imageCount = imageInfos.size();
        }
        // Images are loaded all or nothing. For example, with 2 ImageInfos the count is 2 and all
        // three slots stay empty. With 4, the first three fill the slots and the fourth is
        // ignored.
        if (imageCount >= 3) {
            UiHelper.loadImg(imageInfos.get(0), adImg1Iv);
            UiHelper.loadImg(imageInfos.get(1), adImg2Iv);
            UiHelper.loadImg(imageInfos.get(2), adImg3Iv);
        }

        return view;
    }

    /**
     * 创建视频信息流View
     */
    public static View createVideoAdView(INativeAd ad, ViewGroup container) {
        // Video variant; no ImageInfo is read, so it does not depend on the ad having images.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_video, null);

        PPSNativeView ppsNativeView = view.findViewById(R.id.ad_root_layout);
        ppsNativeView.register(ad); //将广告数据展示到PPSNativeView

        TextView adTitleTv = view.findViewById(R.id.ad_title_tv);
        NativeVideoView adVideo = view.findViewById(R.id.ad_video);
        TextView adShowDetailTv = view.findViewById(R.id.ad_show_detail_tv);
        TextView adLabelTv = view.findViewById(R.id.ad_label_tv);
        AppDownloadButton adDownloadBtn = view.findViewById(R.id.ad_download_btn);

        ImageView unlikeIv = view.findViewById(R.id.unlike_iv);

        adTitleTv.setText(ad.getTitle());
        adLabelTv.setText(ad.getLabel());
        // The call-to-action text from the ad becomes the detail label, which is also made
        // clickable below.
        adShowDetailTv.setText(ad.getCta());

        // Only the detail label is listed as clickable, and the NativeVideoView is passed as the
        // media view. This is a second register call on top of the plain register(ad) made just
        // after inflation.
        List<View> clickableList = new ArrayList<>();
        clickableList.add(adShowDetailTv);
        ppsNativeView.register(ad, clickableList, adVideo);


        // 注册 AppDownloadButton,只注册 AppDownloadButton 用来响应下载和打开功能，不可响应其它功能。非下载类应用不会展示此按钮，如果 register 选项未设置，此按钮会一直展示
        if (ppsNativeView.register(adDownloadBtn)) {
            adDownloadBtn.setVisibility(View.VISIBLE);
            adDownloadBtn.refreshStatus();
        } else {
            adDownloadBtn.setVisibility(View.GONE);
        }

        // Same close sequence as the big-image views: the container is cleared, isShowBanner is
        // reset and offIntBack() runs on the GL thread.
        unlikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(AppActivity.TAG,"不应该把");
                AppActivity.isShowBanner = false;
                container.removeAllViews();
                AppActivity.cocos.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(AppActivity.TAG,"有到这么");
                        Cocos2dxJavascriptJavaBridge.evalString("offIntBack();");
                    }
                });
            }
        });

        return view;
    }

    /**
     * 创建app信息流View
     */
    public static View createIconAdView(INativeAd ad, ViewGroup container) {
        // App-icon variant: it adds the app name from AppInfo, and its close only clears the
        // container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_item_native_icon, null);

        PPSNativeView ppsNativeView = view.findViewById(R.id.ad_root_layout);
        ppsNativeView.register(ad); //将广告数据展示到PPSNativeView

        TextView appNameTv = view.findViewById(R.id.ad_app_name_tv);
        TextView adTitleTv = view.findViewById(R.id.ad_title_tv);
        ImageView adImgIv = view.findViewById(R.id.ad_img_iv);
        TextView adLabelTv = view.findViewById(R.id.ad_label_tv);

        AppDownloadButton adDownloadBtn = view.findViewById(R.id.ad_download_btn);

        ImageView unlikeIv = view.findViewById(R.id.unlike_iv);

        adTitleTv.setText(ad.getTitle());
        adLabelTv.setText(ad.getLabel());

        // AppInfo can be null; the app-name view then keeps whatever text the layout gives it.
        if (ad.getAppInfo() != null) {
            appNameTv.setText(ad.getAppInfo().getAppName());
        }

        // 注册 AppDownloadButton,只注册 AppDownloadButton 用来响应下载和打开功能，不可响应其它功能。非下载类应用不会展示此按钮，如果 register 选项未设置，此按钮会一直展示
        if (ppsNativeView.register(adDownloadBtn)) {
            adDownloadBtn.setVisibility(View.VISIBLE);
            adDownloadBtn.refreshStatus();
        } else {
            adDownloadBtn.setVisibility(View.GONE);
        }

        unlikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.removeAllViews();
            }
        });

        // The first ImageInfo is loaded into adImgIv; as in the single-image views, an empty list
        // throws here.
        UiHelper.loadImg(ad.getImageInfos().get(0), adImgIv);

        return view;
    }

}
