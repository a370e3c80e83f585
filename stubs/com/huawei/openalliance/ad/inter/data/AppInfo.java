// 替身：华为广告 SDK 的下载类广告应用信息。
package com.huawei.openalliance.ad.inter.data;

public interface AppInfo {
    String getAppName();
}
