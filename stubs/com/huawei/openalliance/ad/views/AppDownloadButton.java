// 替身：华为广告 SDK 的下载按钮：不下载，只显示点击要做的事。
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.huawei.openalliance.ad.inter.data.AppInfo;

public class AppDownloadButton extends Button {
    AppInfo appInfo;

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshStatus() {
        // Only sets the text; the SDK button also downloads.
        setText("下载 " + appInfo.getAppName());
    }
}
