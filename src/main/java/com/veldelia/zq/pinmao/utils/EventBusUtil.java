/*
 * The id is fixed at construction and never changes.
 */
package com.veldelia.zq.pinmao.utils;

/**
 * EventBus event carrying one EventWhatId.
 */
public class EventBusUtil {

    private final int msgWhat;

    public EventBusUtil(int msgWhat) {
        this.msgWhat = msgWhat;
    }

    public int getMsgWhat() {
        return msgWhat;
    }
}
