// 替身：华为广告 SDK 的原生广告数据：没有广告服务。
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public interface INativeAd {
    /** 创意类型 */
    int BIG_IMG = 1, SMALL_IMG = 2, THREE_IMG = 3, VIDEO = 4, APP = 5;

    String getTitle();

    String getLabel();

    String getCta();

    List<ImageInfo> getImageInfos();

    /** 非下载类广告返回 null */
    AppInfo getAppInfo();

    int getCreativeType();
}
