/*
 * Mutable holder for a list-jobs reply carrying one job list, which starts as null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListJobsReply {
    public JfsJobProgressResultList getJobList() {
        return jobList;
    }

    public void setJobList(JfsJobProgressResultList jobList) {
        this.jobList = jobList;
    }

    private JfsJobProgressResultList jobList = null;
}
