package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distcp.task.CpTask;
import com.aliyun.jindodata.distcp.task.CpTaskOptions;
import com.aliyun.jindodata.distcp.task.DiffTask;
import com.aliyun.jindodata.distjob.job.JindoDistJob;

import java.util.List;

import org.apache.hadoop.fs.Path;

/**
 * Plans a diff like a copy, with DiffTask in place of CpTask. Each task writes its difference
 * records under <job sub dir>/diff, where the job cluster collects them once the job ends.
 */
public class DistDiffPlanner extends DistCpPlanner {
    public DistDiffPlanner(JindoDistJob theJob) {
        super(theJob);
    }

    /**
     * The planner has set the options' work temp dir to the job sub dir before tasks are built.
     */
    @Override
    protected CpTask newTask(List<CpWorkFile> workFiles, CpTaskOptions taskOptions,
            DistCpJobOptions jobOptions) {
        return new DiffTask(workFiles, taskOptions, jobOptions.getJobConf(),
                new Path(jobOptions.getWorkTempDir(), "diff").toString());
    }
}
