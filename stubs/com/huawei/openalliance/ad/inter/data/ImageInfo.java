// 替身：华为广告 SDK 的广告图片信息。
package com.huawei.openalliance.ad.inter.data;

public interface ImageInfo {
    String getUrl();
}
