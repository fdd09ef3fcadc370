// Stand-in for the meeting engine's user-track public parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class UtilsPublicParam {
    private String version;

    private String deviceId;

    private String brand;

    private String deviceModel;

    private String cpu;

    private String resolution;

    private String appId;

    private String language;

    private String osName;

    private String osVersion;

    private String carrier;

    private String access;

    private String accessSubtype;

    private String tenantId;

    private String channelId;

    public UtilsPublicParam setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public UtilsPublicParam setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public UtilsPublicParam setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getBrand() {
        return brand;
    }

    public UtilsPublicParam setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public UtilsPublicParam setCpu(String cpu) {
        this.cpu = cpu;
        return this;
    }

    public String getCpu() {
        return cpu;
    }

    public UtilsPublicParam setResolution(String resolution) {
        this.resolution = resolution;
        return this;
    }

    public String getResolution() {
        return resolution;
    }

    public UtilsPublicParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public UtilsPublicParam setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public UtilsPublicParam setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public String getOsName() {
        return osName;
    }

    public UtilsPublicParam setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public UtilsPublicParam setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public UtilsPublicParam setAccess(String access) {
        this.access = access;
        return this;
    }

    public UtilsPublicParam setAccessSubtype(String accessSubtype) {
        this.accessSubtype = accessSubtype;
        return this;
    }

    public UtilsPublicParam setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public String getTenantId() {
        return tenantId;
    }

    public UtilsPublicParam setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }
}
