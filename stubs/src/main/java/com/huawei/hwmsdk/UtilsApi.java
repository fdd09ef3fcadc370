// Stand-in for the meeting engine's utils API: keeps the user-track settings and records every event (the native SDK is not available here).
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilsApi {
    private final List<UserTrack> tracks = new ArrayList<>();

    private final Map<String, Long> startedEvents = new HashMap<>();

    private volatile UtilsPublicParam publicParam;

    private volatile UtilsCustomParam customParam;

    UtilsApi() {
    }

    public static final class UserTrack {
        private final String kind;

        private final String key;

        private final UtilSpecialParam param;

        private final long durationMs;

        UserTrack(String kind, String key, UtilSpecialParam param, long durationMs) {
            this.kind = kind;
            this.key = key;
            this.param = param;
            this.durationMs = durationMs;
        }

        public String getKind() {
            return kind;
        }

        public String getKey() {
            return key;
        }

        public UtilSpecialParam getParam() {
            return param;
        }

        public long getDurationMs() {
            return durationMs;
        }

        @Override
        public String toString() {
            return kind + " " + key + (param == null ? "" : " event " + param.getEventId() + " " + param.getArg1()
                    + " " + param.getArg2() + " " + param.getArg3() + " " + param.getArgs());
        }
    }

    public synchronized void startEvent(String key) {
        startedEvents.put(key, System.currentTimeMillis());
        tracks.add(new UserTrack("start", key, null, 0));
    }

    public synchronized void finishEvent(String key, UtilSpecialParam param) {
        Long start = startedEvents.remove(key);
        tracks.add(new UserTrack("finish", key, param, start == null ? -1 : System.currentTimeMillis() - start));
    }

    public synchronized void addUserTrack(UtilSpecialParam param) {
        tracks.add(new UserTrack("track", null, param, 0));
    }

    public synchronized List<UserTrack> getUserTracks() {
        return new ArrayList<>(tracks);
    }

    public synchronized void clearUserTracks() {
        tracks.clear();
    }

    public void configPublicParam(UtilsPublicParam param) {
        publicParam = param;
    }

    public UtilsPublicParam getPublicParam() {
        return publicParam;
    }

    public void configCustomParam(UtilsCustomParam param) {
        customParam = param;
    }

    public UtilsCustomParam getCustomParam() {
        return customParam;
    }
}
