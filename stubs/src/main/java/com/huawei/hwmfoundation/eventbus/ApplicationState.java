// Stand-in for the foundation module's EventBus event telling whether the app is in the foreground.
package com.huawei.hwmfoundation.eventbus;

public class ApplicationState {
    public enum State {
        FOREGROUND,
        BACKGROUND
    }

    private final State state;

    public ApplicationState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
