package com.aliyun.jindodata.jfssdk.core.api;

/**
 * Measures elapsed nanoseconds. A new watch is already running; start() restarts it.
 */
public class StopWatch {
    private long startNanos = System.nanoTime();
    private long stopNanos = -1;

    public StopWatch start() {
        startNanos = System.nanoTime();
        stopNanos = -1;
        return this;
    }

    public StopWatch stop() {
        stopNanos = System.nanoTime();
        return this;
    }

    /**
     * Nanoseconds from start to stop, or to this moment while the watch still runs.
     */
    public long now() {
        return (stopNanos < 0 ? System.nanoTime() : stopNanos) - startNanos;
    }
}
