/*
 * One-method callback, so a lambda fits; AppStateTest swaps in one that returns false.
 */
package com.huawei.cloudlink.openapi.dependency;

/**
 * Whether the camera is closed while a conference is in the background.
 */
public interface ICloseCameraStrategy {
    boolean isCloseCameraWhenConfEnterBackground();
}
