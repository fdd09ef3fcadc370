/*
 * Each constant carries its exact method name, so getOpenApiName gives "createConf" for
 * CREATE_CONF. Open API methods without a constant, such as logout, have no name here.
 */
package com.huawei.cloudlink.openapi.model;

/**
 * The open API calls whose start, success and failure are tracked, by their ICloudLinkOpenApi
 * method names.
 */
public enum OpenApiType {
    LOGIN("login"),

    LOGIN_BY_APPID("loginByAppId"),

    CREATE_CONF("createConf"),

    JOIN_CONF("joinConf");

    private final String openApiName;

    OpenApiType(String openApiName) {
        this.openApiName = openApiName;
    }

    public String getOpenApiName() {
        return openApiName;
    }
}
