/*
 * Immutable message for EventBus posting. Receivers switch on code and must cast data to whatever
 * type that code carries.
 */
package com.lc.advertising.util.eventbus;

/**
 * EventBus 事件：code 区分事件，data 携带数据
 */
public class Event {

    private final int code;
    private final Object data;

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
