/*
 * method echoes the tag given to the call, so one callback can tell requests apart.
 */
package com.bridador.base.interfaces;

/**
 * Answer of an HttpManager call, delivered once on the main thread.
 */
public interface RxJavaCallBack {
    void response(Object result, String method);

    void error(String msg);
}
