// Stand-in for the meeting engine's conference prompt languages (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum ConfPromptLanguageType {
    CONF_PROMPT_LANGUAGE_ZH_CN, CONF_PROMPT_LANGUAGE_EN_US
}
