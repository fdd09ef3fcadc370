// Stand-in for the conference UI's holder of the app's four toolbar menu handles.
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

public class ToolBarMenuProxy {
    private IToolBarMenuHandle callAudioToolbarHandle;

    private IToolBarMenuHandle callVideoToolbarHandle;

    private IToolBarMenuHandle confAudioToolbarHandle;

    private IToolBarMenuHandle confVideoToolbarHandle;

    public IToolBarMenuHandle getCallAudioToolbarHandle() {
        return callAudioToolbarHandle;
    }

    public ToolBarMenuProxy setCallAudioToolbarHandle(IToolBarMenuHandle handle) {
        this.callAudioToolbarHandle = handle;
        return this;
    }

    public IToolBarMenuHandle getCallVideoToolbarHandle() {
        return callVideoToolbarHandle;
    }

    public ToolBarMenuProxy setCallVideoToolbarHandle(IToolBarMenuHandle handle) {
        this.callVideoToolbarHandle = handle;
        return this;
    }

    public IToolBarMenuHandle getConfAudioToolbarHandle() {
        return confAudioToolbarHandle;
    }

    public ToolBarMenuProxy setConfAudioToolbarHandle(IToolBarMenuHandle handle) {
        this.confAudioToolbarHandle = handle;
        return this;
    }

    public IToolBarMenuHandle getConfVideoToolbarHandle() {
        return confVideoToolbarHandle;
    }

    public ToolBarMenuProxy setConfVideoToolbarHandle(IToolBarMenuHandle handle) {
        this.confVideoToolbarHandle = handle;
        return this;
    }
}
