/*
 * Plain int constants, distinct so that a receiver can switch on them.
 */
package com.veldelia.zq.pinmao.utils;

/**
 * Message ids carried by EventBusUtil.
 */
public class EventWhatId {

    public static final int SHOWCALL = 1;
    public static final int HIDECALL = 2;
}
