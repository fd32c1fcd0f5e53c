package com.aliyun.jindodata.api;

/**
 * Measures elapsed nanoseconds between start() and stop(); now() reads the elapsed time, up to
 * now while running. A watch made disabled by create(false) always reads 0.
 */
public class StopWatch {
    private final boolean enabled;
    private long startNanos;
    private long stopNanos;
    private boolean running;

    public StopWatch() {
        this(true);
    }

    private StopWatch(boolean enabled) {
        this.enabled = enabled;
    }

    public static StopWatch create(boolean enabled) {
        return new StopWatch(enabled);
    }

    public StopWatch start() {
        if (enabled) {
            startNanos = System.nanoTime();
            running = true;
        }
        return this;
    }

    public StopWatch stop() {
        if (enabled && running) {
            stopNanos = System.nanoTime();
            running = false;
        }
        return this;
    }

    public long now() {
        if (!enabled) {
            return 0L;
        }
        return (running ? System.nanoTime() : stopNanos) - startNanos;
    }
}
