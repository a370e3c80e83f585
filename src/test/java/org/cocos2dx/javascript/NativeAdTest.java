/*
 * Robolectric tests for the native ad flow. Each test builds a fresh AppActivity and uses its ad
 * container. FakeAd feeds real PNG files through file: URLs, so UiHelper's download thread really
 * runs. shows() and closes() check the text, the download button, the first image and what a close
 * control does. The last two tests drive showNativeAd through the stub loader.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.melemoe.tianxinryu.huawei.R;

import org.cocos2dx.javascript.util.NativeViewFactory;
import org.cocos2dx.javascript.util.UiHelper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ViewGroup container;
    // null：广告没有 AppInfo
    private String appName = "游戏";

    // 第 i 张图是宽 10+i 的 PNG
    private class FakeAd implements INativeAd {
        final List<ImageInfo> images = new ArrayList<>();
        int creativeType;

        FakeAd(int imageCount) throws Exception {
            for (int i = 1; i <= imageCount; i++) {
                File png = tmp.newFile();
                ImageIO.write(new BufferedImage(10 + i, 5, BufferedImage.TYPE_INT_RGB), "png", png);
                // ImageInfo has only getUrl, so a method reference to the file's URI string serves
                // as one; URL.openStream can read file: URLs.
                images.add(png.toURI()::toString);
            }
        }

        public String getTitle() { return "标题"; }
        public String getLabel() { return "广告"; }
        public String getCta() { return "查看详情"; }
        public List<ImageInfo> getImageInfos() { return images; }
        /**
         * The lambda reads appName when getAppName is called, not when the ad is made, so setting
         * appName later still takes effect.
         */
        public AppInfo getAppInfo() { return appName == null ? null : () -> appName; }
        public int getCreativeType() { return creativeType; }
    }

    @Before
    public void setUp() {
        // setup() runs onCreate, which points the static AppActivity.cocos at this activity, so
        // showNativeAd targets it.
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The stub Cocos2dxActivity sets no content view, so the ad container is the first child
        // of the content frame.
        container = (ViewGroup) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLog.clear();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // 等占位图换成加载的图，返回其宽
    private static int shownWidth(View view, int id) throws InterruptedException {
        ImageView iv = view.findViewById(id);
        // Waits at most 1000 rounds of 10 ms; each idle runs the main-looper post from UiHelper
        // that swaps in the bitmap.
        for (int i = 0; i < 1000 && shadowOf(iv.getDrawable()).getCreatedFromResId() == R.drawable.ad_img_placeholder; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The width tells which image arrived: 11 for the first, 12 for the second.
        return ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth();
    }

    // 放进容器，检查文字、下载按钮和第一张图
    private View shows(View view) throws InterruptedException {
        container.addView(view);
        assertEquals("标题", text(view, R.id.ad_title_tv));
        assertEquals("广告", text(view, R.id.ad_label_tv));
        // Without AppInfo the download button must be hidden and keep its plain label; with
        // AppInfo the label also names the app.
        assertEquals(appName == null ? View.GONE : View.VISIBLE, view.findViewById(R.id.ad_download_btn).getVisibility());
        assertEquals(appName == null ? "下载" : "下载 " + appName, text(view, R.id.ad_download_btn));
        // Only views that have ad_img_iv get their first image checked, and 11 is the width of
        // image 1.
        if (view.findViewById(R.id.ad_img_iv) != null) {
            assertEquals(11, shownWidth(view, R.id.ad_img_iv));
        }
        return view;
    }

    // 点关闭控件：容器清空；tellsScript 时还清掉 isShowBanner 并告诉脚本
    private void closes(View view, int controlId, boolean tellsScript) {
        // Set to true first so the assertion below can see whether the click cleared it.
        AppActivity.isShowBanner = true;
        view.findViewById(controlId).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(!tellsScript, AppActivity.isShowBanner);
        // The stub bridge logs every script under jsw-JsBridge, so offIntBack(); in that log means
        // the view told the script.
        assertEquals(tellsScript, ShadowLog.getLogsForTag("jsw-JsBridge").toString().contains("offIntBack();"));
    }

    @Test
    public void bigImageViewsShowImageAndCloseTellsScript() throws Exception {
        View interstitial = shows(NativeViewFactory.createBigImg4InterstitialAdView(new FakeAd(1), container));
        closes(interstitial, R.id.close_layout, true);
        // Without this, the first close's offIntBack(); would still be in the log and the second
        // check could not tell the views apart.
        ShadowLog.clear();
        appName = null;
        View big = shows(NativeViewFactory.createBigImgAdView(new FakeAd(1), container));
        closes(big, R.id.unlike_iv, true);
    }

    @Test
    public void smallImageViewShowsImageAndUnlikeOnlyEmpties() throws Exception {
        View small = shows(NativeViewFactory.createSmallImgAdView(new FakeAd(1), container));
        closes(small, R.id.unlike_iv, false);
    }

    @Test
    public void threeImageViewShowsFirstThreeImages() throws Exception {
        appName = null;
        // Four images of widths 11 to 14; the view must show only the first three.
        View three = shows(NativeViewFactory.createThreeImgAdView(new FakeAd(4), container));
        assertEquals(11, shownWidth(three, R.id.ad_img1_iv));
        assertEquals(12, shownWidth(three, R.id.ad_img2_iv));
        assertEquals(13, shownWidth(three, R.id.ad_img3_iv));
        closes(three, R.id.unlike_iv, false);
    }

    @Test
    public void videoViewShowsCallToActionAndUnlikeTellsScript() throws Exception {
        // This ad has no images, so only text, the button and the call to action are checked.
        View video = shows(NativeViewFactory.createVideoAdView(new FakeAd(0), container));
        assertEquals("查看详情", text(video, R.id.ad_show_detail_tv));
        closes(video, R.id.unlike_iv, true);
    }

    @Test
    public void iconViewShowsAppNameAndImageAndUnlikeOnlyEmpties() throws Exception {
        View icon = shows(NativeViewFactory.createIconAdView(new FakeAd(1), container));
        assertEquals("游戏", text(icon, R.id.ad_app_name_tv));
        closes(icon, R.id.unlike_iv, false);
    }

    @Test
    public void unreadableImageKeepsPlaceholderAndLogs() throws Exception {
        ImageView iv = new ImageView(container.getContext());
        iv.setImageResource(R.drawable.ad_img_placeholder);
        Drawable placeholder = iv.getDrawable();
        // The file is never created, so openStream throws FileNotFoundException, which is an
        // IOException, and UiHelper logs it.
        UiHelper.loadImg(new File(tmp.getRoot(), "none.png").toURI()::toString, iv);
        for (int i = 0; i < 1000 && ShadowLog.getLogsForTag("jsw-UiHelper").isEmpty(); i++) {
            Thread.sleep(10);
        }
        // Runs anything posted to the main looper, so a bitmap posted despite the failure would
        // show up before assertSame.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowLog.getLogsForTag("jsw-UiHelper").isEmpty());
        assertSame(placeholder, iv.getDrawable());
    }

    @Test
    public void scriptRequestShowsViewOfCreativeTypeOrInterstitial() throws Exception {
        FakeAd video = new FakeAd(0);
        video.creativeType = INativeAd.VIDEO;
        AppActivity.isShowBanner = false;
        // The stub loader hands these ads to the next load only; VIDEO makes createAdView pick the
        // video view.
        NativeAdLoader.setTestAds(Collections.singletonList(video));
        // The test runs on the main thread and the stub loader answers at once, so the view is in
        // place when showNativeAd returns.
        AppActivity.showNativeAd("banner", false);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.ad_video));
        assertTrue(AppActivity.isShowBanner);

        // creativeType stays 0, but interstitial=true bypasses the creative type, and the single
        // child below shows the video view was replaced.
        NativeAdLoader.setTestAds(Collections.singletonList(new FakeAd(1)));
        AppActivity.showNativeAd("interstitial", true);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.close_layout));
    }

    @Test
    public void failedLoadShowsNothingAndLeavesFlag() {
        AppActivity.isShowBanner = false;
        // No test ads are set and earlier loads consumed theirs, so the stub loader fails with 204
        // and AppActivity only logs.
        AppActivity.showNativeAd("banner", false);
        assertEquals(0, container.getChildCount());
        assertFalse(AppActivity.isShowBanner);
        assertFalse(ShadowLog.getLogsForTag(AppActivity.TAG).isEmpty());
    }
}
