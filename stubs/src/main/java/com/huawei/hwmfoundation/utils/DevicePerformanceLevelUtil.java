// Stand-in for the foundation module's device performance rating from memory and CPU facts.
package com.huawei.hwmfoundation.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class DevicePerformanceLevelUtil {
    private static final int LEVEL_LOW = 0;
    private static final int LEVEL_MIDDLE = 1;
    private static final int LEVEL_HIGH = 2;

    private static final long GB = 1024L * 1024L * 1024L;

    private DevicePerformanceLevelUtil() {
    }

    public static int judgeDevicePerformanceLevel(Context context) {
        long ram = getTotalMemory(context);
        int cores = getNumberOfCPUCores();
        if (ram >= 6 * GB && cores >= 8) {
            return LEVEL_HIGH;
        }
        if (ram >= 3 * GB && cores >= 4) {
            return LEVEL_MIDDLE;
        }
        return LEVEL_LOW;
    }

    public static long getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static int getCPUMaxFreqKHz() {
        int max = -1;
        for (int i = 0; i < getNumberOfCPUCores(); i++) {
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            if (!file.canRead()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                if (line != null) {
                    max = Math.max(max, Integer.parseInt(line.trim()));
                }
            } catch (IOException | NumberFormatException e) {
                // unreadable core: skip it
            }
        }
        return max;
    }

    public static String getHardWare() {
        return Build.HARDWARE;
    }
}
