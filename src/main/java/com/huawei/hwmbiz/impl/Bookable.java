/*
 * Callers may invoke any of the three methods on any implementer; one the implementer does not
 * support returns without effect.
 */
package com.huawei.hwmbiz.impl;

/**
 * Actions started from the open API. Each implementer overrides the start method it has; the
 * defaults do nothing.
 */
public interface Bookable {
    default void startCreate() {
    }

    default void startJoin() {
    }

    default void startCall() {
    }
}
