// Stand-in for the foundation module's description of one hooked API call.
package com.huawei.hwmfoundation.hook.model;

public class Api {
    private final String apiName;

    public Api(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }
}
