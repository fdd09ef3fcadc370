// Stand-in for the meeting engine's corporation configuration (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class CorpConfigParam {
    private String corpId;

    private boolean hasRecordPerm;

    private boolean isSMSEnable;

    private boolean enableAiConfRecord;

    private String pstnNumber;

    public CorpConfigParam setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public String getCorpId() {
        return corpId;
    }

    public CorpConfigParam setHasRecordPerm(boolean hasRecordPerm) {
        this.hasRecordPerm = hasRecordPerm;
        return this;
    }

    public boolean getHasRecordPerm() {
        return hasRecordPerm;
    }

    public CorpConfigParam setIsSMSEnable(boolean isSMSEnable) {
        this.isSMSEnable = isSMSEnable;
        return this;
    }

    public boolean getIsSMSEnable() {
        return isSMSEnable;
    }

    public CorpConfigParam setEnableAiConfRecord(boolean enableAiConfRecord) {
        this.enableAiConfRecord = enableAiConfRecord;
        return this;
    }

    public boolean getEnableAiConfRecord() {
        return enableAiConfRecord;
    }

    public CorpConfigParam setPstnNumber(String pstnNumber) {
        this.pstnNumber = pstnNumber;
        return this;
    }

    public String getPstnNumber() {
        return pstnNumber;
    }
}
