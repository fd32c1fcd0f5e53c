/*
 * Holds a progress summary string with a total count and a cached count. Nothing here relates the
 * two counts, so a caller computes any fraction, such as 3 of 10 cached, itself.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckCacheProgressReply {
    public String getProgressSummary() {
        return progressSummary;
    }

    public void setProgressSummary(String progressSummary) {
        this.progressSummary = progressSummary;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getCachedCount() {
        return cachedCount;
    }

    public void setCachedCount(long cachedCount) {
        this.cachedCount = cachedCount;
    }

    private String progressSummary = null;
    private long totalCount = 0L;
    private long cachedCount = 0L;
}
