/*
 * Immutable event object; built with the one-argument constructor, flag stays null, so readers of
 * getFlag must expect null.
 */
package com.bridador.base.bean;

/**
 * Sticky EventBus event: the tag (a URL or a keyword) and an optional flag (a title).
 */
public class EventBean {
    private String tag;
    private String flag;

    public EventBean(String tag) {
        this.tag = tag;
    }

    public EventBean(String tag, String flag) {
        this.tag = tag;
        this.flag = flag;
    }

    public String getTag() {
        return tag;
    }

    public String getFlag() {
        return flag;
    }
}
