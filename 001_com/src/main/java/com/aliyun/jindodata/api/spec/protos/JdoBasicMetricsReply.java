/*
 * Holds a flat set of thirty long counters that callers fill through setters and read back through
 * getters, with no logic in between. Each getter returns exactly what the matching setter last
 * stored. Every field starts at 0L, so a metric that was never set reads as zero rather than
 * failing. The counters fall into three groups: read totals per source, window values for the same
 * data sources, and capacity and health figures. Nothing here checks ranges, derives one field
 * from another or guards concurrent access, so keeping related counters consistent is up to the
 * code that fills the object.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoBasicMetricsReply {

    /**
     * Returns the stored byte total unchanged. No average is computed here: a caller wanting bytes
     * per unit of time divides by the matching time total itself, for example 4096 over 2 gives
     * 2048, and must handle the 0L default in the divisor.
     */
    public long getLocalCacheReadBytesTotal() {
        return localCacheReadBytesTotal;
    }

    /**
     * Setters overwrite the value instead of adding to it, so any accumulation across several
     * reads has to happen before the value is passed in.
     */
    public void setLocalCacheReadBytesTotal(long localCacheReadBytesTotal) {
        this.localCacheReadBytesTotal = localCacheReadBytesTotal;
    }

    public long getLocalCacheReadTimeTotal() {
        return localCacheReadTimeTotal;
    }

    public void setLocalCacheReadTimeTotal(long localCacheReadTimeTotal) {
        this.localCacheReadTimeTotal = localCacheReadTimeTotal;
    }

    /**
     * The ops total pairs with the bytes and time totals of the same source. Bytes per op is bytes
     * divided by this value, which is zero until set.
     */
    public long getLocalCacheReadOpsTotal() {
        return localCacheReadOpsTotal;
    }

    public void setLocalCacheReadOpsTotal(long localCacheReadOpsTotal) {
        this.localCacheReadOpsTotal = localCacheReadOpsTotal;
    }

    public long getRemoteCacheReadBytesTotal() {
        return remoteCacheReadBytesTotal;
    }

    public void setRemoteCacheReadBytesTotal(long remoteCacheReadBytesTotal) {
        this.remoteCacheReadBytesTotal = remoteCacheReadBytesTotal;
    }

    public long getRemoteCacheReadTimeTotal() {
        return remoteCacheReadTimeTotal;
    }

    public void setRemoteCacheReadTimeTotal(long remoteCacheReadTimeTotal) {
        this.remoteCacheReadTimeTotal = remoteCacheReadTimeTotal;
    }

    public long getRemoteCacheReadOpsTotal() {
        return remoteCacheReadOpsTotal;
    }

    public void setRemoteCacheReadOpsTotal(long remoteCacheReadOpsTotal) {
        this.remoteCacheReadOpsTotal = remoteCacheReadOpsTotal;
    }

    public long getSliceletCacheReadBytesTotal() {
        return sliceletCacheReadBytesTotal;
    }

    public void setSliceletCacheReadBytesTotal(long sliceletCacheReadBytesTotal) {
        this.sliceletCacheReadBytesTotal = sliceletCacheReadBytesTotal;
    }

    public long getSliceletCacheReadTimeTotal() {
        return sliceletCacheReadTimeTotal;
    }

    public void setSliceletCacheReadTimeTotal(long sliceletCacheReadTimeTotal) {
        this.sliceletCacheReadTimeTotal = sliceletCacheReadTimeTotal;
    }

    public long getSliceletCacheReadOpsTotal() {
        return sliceletCacheReadOpsTotal;
    }

    public void setSliceletCacheReadOpsTotal(long sliceletCacheReadOpsTotal) {
        this.sliceletCacheReadOpsTotal = sliceletCacheReadOpsTotal;
    }

    public long getBackendReadBytesTotal() {
        return backendReadBytesTotal;
    }

    public void setBackendReadBytesTotal(long backendReadBytesTotal) {
        this.backendReadBytesTotal = backendReadBytesTotal;
    }

    public long getBackendReadTimeTotal() {
        return backendReadTimeTotal;
    }

    public void setBackendReadTimeTotal(long backendReadTimeTotal) {
        this.backendReadTimeTotal = backendReadTimeTotal;
    }

    public long getBackendReadOpsTotal() {
        return backendReadOpsTotal;
    }

    public void setBackendReadOpsTotal(long backendReadOpsTotal) {
        this.backendReadOpsTotal = backendReadOpsTotal;
    }

    /**
     * Unlike the four data-read sources, the meta groups carry only time and ops, with no bytes
     * field.
     */
    public long getMetaCacheReadTimeTotal() {
        return metaCacheReadTimeTotal;
    }

    public void setMetaCacheReadTimeTotal(long metaCacheReadTimeTotal) {
        this.metaCacheReadTimeTotal = metaCacheReadTimeTotal;
    }

    public long getMetaCacheReadOpsTotal() {
        return metaCacheReadOpsTotal;
    }

    public void setMetaCacheReadOpsTotal(long metaCacheReadOpsTotal) {
        this.metaCacheReadOpsTotal = metaCacheReadOpsTotal;
    }

    public long getBackendMetaReadTimeTotal() {
        return backendMetaReadTimeTotal;
    }

    public void setBackendMetaReadTimeTotal(long backendMetaReadTimeTotal) {
        this.backendMetaReadTimeTotal = backendMetaReadTimeTotal;
    }

    public long getBackendMetaReadOpsTotal() {
        return backendMetaReadOpsTotal;
    }

    public void setBackendMetaReadOpsTotal(long backendMetaReadOpsTotal) {
        this.backendMetaReadOpsTotal = backendMetaReadOpsTotal;
    }

    /**
     * Window accessors cover bytes and time for the four data sources only, with no ops and no
     * meta variants. They are stored independently of the totals, so nothing here keeps a window
     * value at or below its total.
     */
    public long getLocalCacheReadBytesWindow() {
        return localCacheReadBytesWindow;
    }

    public void setLocalCacheReadBytesWindow(long localCacheReadBytesWindow) {
        this.localCacheReadBytesWindow = localCacheReadBytesWindow;
    }

    public long getLocalCacheReadTimeWindow() {
        return localCacheReadTimeWindow;
    }

    public void setLocalCacheReadTimeWindow(long localCacheReadTimeWindow) {
        this.localCacheReadTimeWindow = localCacheReadTimeWindow;
    }

    public long getRemoteCacheReadBytesWindow() {
        return remoteCacheReadBytesWindow;
    }

    public void setRemoteCacheReadBytesWindow(long remoteCacheReadBytesWindow) {
        this.remoteCacheReadBytesWindow = remoteCacheReadBytesWindow;
    }

    public long getRemoteCacheReadTimeWindow() {
        return remoteCacheReadTimeWindow;
    }

    public void setRemoteCacheReadTimeWindow(long remoteCacheReadTimeWindow) {
        this.remoteCacheReadTimeWindow = remoteCacheReadTimeWindow;
    }

    public long getSliceletCacheReadBytesWindow() {
        return sliceletCacheReadBytesWindow;
    }

    public void setSliceletCacheReadBytesWindow(long sliceletCacheReadBytesWindow) {
        this.sliceletCacheReadBytesWindow = sliceletCacheReadBytesWindow;
    }

    public long getSliceletCacheReadTimeWindow() {
        return sliceletCacheReadTimeWindow;
    }

    public void setSliceletCacheReadTimeWindow(long sliceletCacheReadTimeWindow) {
        this.sliceletCacheReadTimeWindow = sliceletCacheReadTimeWindow;
    }

    public long getBackendReadBytesWindow() {
        return backendReadBytesWindow;
    }

    public void setBackendReadBytesWindow(long backendReadBytesWindow) {
        this.backendReadBytesWindow = backendReadBytesWindow;
    }

    public long getBackendReadTimeWindow() {
        return backendReadTimeWindow;
    }

    public void setBackendReadTimeWindow(long backendReadTimeWindow) {
        this.backendReadTimeWindow = backendReadTimeWindow;
    }

    /**
     * Stored as a long like every other field, and returned exactly as set.
     */
    public long getHealthyStsNum() {
        return healthyStsNum;
    }

    public void setHealthyStsNum(long healthyStsNum) {
        this.healthyStsNum = healthyStsNum;
    }

    /**
     * Capacities are plain values. A usage ratio such as usedDiskCap over totalDiskCap must be
     * computed by the caller, and with the 0L default the divisor can be zero.
     */
    public long getTotalDiskCap() {
        return totalDiskCap;
    }

    public void setTotalDiskCap(long totalDiskCap) {
        this.totalDiskCap = totalDiskCap;
    }

    public long getTotalMemCap() {
        return totalMemCap;
    }

    public void setTotalMemCap(long totalMemCap) {
        this.totalMemCap = totalMemCap;
    }

    public long getUsedDiskCap() {
        return usedDiskCap;
    }

    public void setUsedDiskCap(long usedDiskCap) {
        this.usedDiskCap = usedDiskCap;
    }

    public long getUsedMemCap() {
        return usedMemCap;
    }

    public void setUsedMemCap(long usedMemCap) {
        this.usedMemCap = usedMemCap;
    }

    /**
     * Kept apart from usedDiskCap, and no code here adds one to the other, so whether it is
     * included in that value is not decided by this class.
     */
    public long getUsedDiskForMetaCap() {
        return usedDiskForMetaCap;
    }

    public void setUsedDiskForMetaCap(long usedDiskForMetaCap) {
        this.usedDiskForMetaCap = usedDiskForMetaCap;
    }

    /**
     * The explicit 0L initializers match Java's default for long, so a new reply reports zero for
     * every counter. The first sixteen fields are the per-source totals.
     */
    private long localCacheReadBytesTotal = 0L;
    private long localCacheReadTimeTotal = 0L;
    private long localCacheReadOpsTotal = 0L;
    private long remoteCacheReadBytesTotal = 0L;
    private long remoteCacheReadTimeTotal = 0L;
    private long remoteCacheReadOpsTotal = 0L;
    private long sliceletCacheReadBytesTotal = 0L;
    private long sliceletCacheReadTimeTotal = 0L;
    private long sliceletCacheReadOpsTotal = 0L;
    private long backendReadBytesTotal = 0L;
    private long backendReadTimeTotal = 0L;
    private long backendReadOpsTotal = 0L;
    private long metaCacheReadTimeTotal = 0L;
    private long metaCacheReadOpsTotal = 0L;
    private long backendMetaReadTimeTotal = 0L;
    private long backendMetaReadOpsTotal = 0L;
    /**
     * The eight window fields start here: bytes and time for the local, remote, slicelet and
     * backend sources.
     */
    private long localCacheReadBytesWindow = 0L;
    private long localCacheReadTimeWindow = 0L;
    private long remoteCacheReadBytesWindow = 0L;
    private long remoteCacheReadTimeWindow = 0L;
    private long sliceletCacheReadBytesWindow = 0L;
    private long sliceletCacheReadTimeWindow = 0L;
    private long backendReadBytesWindow = 0L;
    private long backendReadTimeWindow = 0L;
    /**
     * The last six fields are health and capacity figures. No setter checks that a used value
     * stays at or below its total.
     */
    private long healthyStsNum = 0L;
    private long totalDiskCap = 0L;
    private long totalMemCap = 0L;
    private long usedDiskCap = 0L;
    private long usedMemCap = 0L;
    private long usedDiskForMetaCap = 0L;
}
