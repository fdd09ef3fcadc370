// Stand-in for the conference UI's answer choices for an incoming call or conference.
package com.huawei.hwmconf.presentation.model;

public enum HWMIncomingAnswerType {
    HWM_INCOMING_NORMAL_ANSWER,
    HWM_INCOMING_AUTO_ANSWER
}
