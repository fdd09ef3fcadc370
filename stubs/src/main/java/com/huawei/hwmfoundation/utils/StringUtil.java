// Stand-in for the foundation module's string helpers (checks, parsing and log masking).
package com.huawei.hwmfoundation.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean onlyContainNum(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean onlyContainNumOrLetter(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            boolean ok = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    public static long string2Long(String str, long def) {
        if (isEmpty(str)) {
            return def;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String formatString(String str) {
        if (isEmpty(str)) {
            return str;
        }
        int keep = str.length() / 4;
        return mask(str, keep, keep);
    }

    public static String formatConfId(String confId) {
        if (isEmpty(confId)) {
            return confId;
        }
        return confId.length() > 6 ? mask(confId, 3, 3) : formatString(confId);
    }

    public static String formatName(String name) {
        if (isEmpty(name)) {
            return name;
        }
        return name.length() > 2 ? mask(name, 1, 1) : mask(name, 1, 0);
    }

    private static String mask(String str, int head, int tail) {
        int len = str.length();
        if (head + tail >= len) {
            head = 0;
            tail = 0;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, head));
        for (int i = head; i < len - tail; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(len - tail)).toString();
    }
}
