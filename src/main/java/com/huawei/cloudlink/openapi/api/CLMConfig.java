package com.huawei.cloudlink.openapi.api;

/**
 * Extra configuration an app may hand to OpenSDKConfig.setClmConfig.
 */
public class CLMConfig {
}
