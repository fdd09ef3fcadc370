// Stand-in for the conference UI's app-supplied answer policy for incoming calls and conferences.
package com.huawei.hwmconf.presentation.dependency;

import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;

public interface IIncomingHandle {
    HWMIncomingAnswerType answerTypeOnConfIncoming();

    HWMIncomingAnswerType answerTypeOnCallIncoming();
}
