/*
 * Fetches an ad image on a new background thread and shows it in an ImageView. The stream is read
 * and decoded off the UI thread, and the bitmap is then handed to the main looper, since only that
 * thread may touch the view. On any IOException the view keeps whatever it showed before.
 */
package org.cocos2dx.javascript.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.huawei.openalliance.ad.inter.data.ImageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 界面工具类
 */
public class UiHelper {
    private static final String TAG = "jsw-UiHelper";

    /**
     * 在子线程下载并解码图片，再回到 UI 线程显示；失败时保留占位图
     */
    public static void loadImg(final ImageInfo imageInfo, final ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(imageInfo.getUrl()).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data that is not an image; throwing here sends
                    // that case down the same logging path as a failed download.
                    if (bitmap == null) {
                        throw new IOException("无法解码");
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    Log.e(TAG, "图片加载失败: " + imageInfo.getUrl(), e);
                }
            }
        }).start();
    }
}
