// Stand-in for the mobile framework's EventBus request event carrying a type, a sequence number and data.
package com.mapp.hcmobileframework.eventbus;

public class SnoRequestEvent<T> {
    private final String type;
    private final Object sno;
    private final T data;

    public SnoRequestEvent(String type, Object sno, T data) {
        this.type = type;
        this.sno = sno;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getSno() {
        return sno;
    }

    public T getData() {
        return data;
    }
}
