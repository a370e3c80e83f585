// 替身：华为广告 SDK 的原生广告数据。这里没有广告服务。
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public interface INativeAd {
    String getTitle();

    String getLabel();

    String getCta();

    List<ImageInfo> getImageInfos();

    /** 非下载类广告返回 null */
    AppInfo getAppInfo();
}
