// Stand-in for the meeting engine's conference list (the native SDK is not available here).
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.Collections;
import java.util.List;

public class ConfListInfo {
    private final List<ConfDetail> confList;

    public ConfListInfo(List<ConfDetail> confList) {
        this.confList = Collections.unmodifiableList(confList);
    }

    public List<ConfDetail> getConfList() {
        return confList;
    }

    public int getConfListSize() {
        return confList.size();
    }
}
