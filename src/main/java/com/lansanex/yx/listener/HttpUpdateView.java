/*
 * Implemented by screens and wrapped by LatestUpdateView, which forwards success and failure only
 * for the newest request.
 */
package com.lansanex.yx.listener;

/**
 * Receives the outcome of a request to the backend: the raw reply on success, the message and
 * request id on failure, and the progress of an upload or download.
 */
public interface HttpUpdateView {

    void onSuccess(String msg);

    void onFail(String msg, int errInt);

    void onProcess(long total, long current);
}
