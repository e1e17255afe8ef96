/*
 * Wraps each callback passed to of with a number taken from a running counter. Success and failure
 * pass through only while that number is still the latest, and progress always passes through.
 */
package com.lansanex.yx.listener;

/**
 * Hands on to a view only the reply to the latest request sent through it, so a slower reply to an
 * earlier query or page can't replace a newer one.
 */
public class LatestUpdateView {

    /**
     * Count of requests sent so far; each call to of raises it, which makes every earlier wrapper
     * stale.
     */
    private int sent;

    /** The callback for a new request; it passes its reply to the view while no later request was sent. */
    public HttpUpdateView of(final HttpUpdateView view) {
        // Example: two searches get wrappers 1 and 2. If wrapper 1 answers after wrapper 2 was
        // made, then 1 != 2, and that reply is dropped.
        final int request = ++sent;
        return new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                if (request == sent)
                    view.onSuccess(msg);
            }

            @Override
            public void onFail(String msg, int errInt) {
                if (request == sent)
                    view.onFail(msg, errInt);
            }

            @Override
            public void onProcess(long total, long current) {
                view.onProcess(total, current);
            }
        };
    }
}
