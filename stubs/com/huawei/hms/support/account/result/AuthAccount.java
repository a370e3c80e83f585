// 替身：华为帐号服务的 AuthAccount（登录的帐号）：没有登录服务。
package com.huawei.hms.support.account.result;

/**
 * Empty here, unlike the HMS class, which holds account data.
 */
public class AuthAccount {
}
