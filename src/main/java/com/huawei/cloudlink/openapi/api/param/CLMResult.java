package com.huawei.cloudlink.openapi.api.param;

/**
 * Result of a single sign-on login.
 */
public class CLMResult {
}
