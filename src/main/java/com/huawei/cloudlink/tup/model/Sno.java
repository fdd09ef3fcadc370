/*
 * Process-wide counter: the first number is 1 and each call returns the next, even across threads.
 * Past Integer.MAX_VALUE it wraps to negative values.
 */
package com.huawei.cloudlink.tup.model;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serial numbers that tie a request event to its answer.
 */
public class Sno {
    private static final AtomicInteger SNO = new AtomicInteger();

    public static int buildSno() {
        return SNO.incrementAndGet();
    }
}
