/*
 * Callback contract for request answers: response is the parsed reply when isSuccess is true, and
 * the Throwable otherwise.
 */
package com.veldelia.zq.pinmao.https;

/**
 * Answer of a request sent through RtRxOkHttp.createRtRx. id is the caller's own request id, handed back unchanged.
 */
public interface HttpRxListener {
    void httpResponse(Object response, boolean isSuccess, int id);
}
