// Stand-in for the meeting engine's Android app information (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.model.param.AppInfoParam;

public class AndroidAppInfoParamPrivate extends AppInfoParam {
}
