/*
 * Mutable holder for list-jobs request parameters: a job type, a stages string, a create time and
 * a list of extra options. The strings and the options default to null and the create time to 0L,
 * and the setters store values without checking them.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListJobsRequest {
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStages() {
        return stages;
    }

    public void setStages(String stages) {
        this.stages = stages;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String type = null;
    private String stages = null;
    private long createTime = 0L;
    private JfsExtraOptionsList extraOptionsList = null;
}
