// Stand-in for the conference UI's description of the peer of a call.
package com.huawei.hwmconf.sdk.model.call.entity;

public class PeerInfo {
    private String peerName;

    private String peerNumber;

    private String peerThirdAccountId;

    public String getPeerName() {
        return peerName;
    }

    public PeerInfo setPeerName(String peerName) {
        this.peerName = peerName;
        return this;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public PeerInfo setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
        return this;
    }

    public String getPeerThirdAccountId() {
        return peerThirdAccountId;
    }

    public PeerInfo setPeerThirdAccountId(String peerThirdAccountId) {
        this.peerThirdAccountId = peerThirdAccountId;
        return this;
    }
}
