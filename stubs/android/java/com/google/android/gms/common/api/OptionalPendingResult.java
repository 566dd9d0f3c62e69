// Stand-in for Google Play services' OptionalPendingResult: a PendingResult that may already be
// done, in which case get() gives its result at once.
package com.google.android.gms.common.api;

public class OptionalPendingResult<R extends Result> extends PendingResult<R> {

    private final boolean done;

    public OptionalPendingResult(R result, boolean done) {
        super(result);
        this.done = done;
    }

    public boolean isDone() {
        return done;
    }

    /** The result (when not done, the one the callback will get). */
    public R get() {
        return result();
    }
}
