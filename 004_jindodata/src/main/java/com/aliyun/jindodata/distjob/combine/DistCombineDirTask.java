/*
 * A DistTask over CombineDirWorkFile items whose init narrows the generic task options to
 * DistCombineDirTaskOptions and keeps them in archiveTaskOptions. A Hadoop Configuration is held
 * alongside it and can be set through either setConf or syncJobConf, which have the same effect,
 * with the last call winning.
 */
package com.aliyun.jindodata.distjob.combine;

import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.DistTaskOptions;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

public class DistCombineDirTask extends DistTask<CombineDirWorkFile> {
  Configuration conf;
  DistCombineDirTaskOptions archiveTaskOptions;

  public DistCombineDirTask() {
  }

  public DistCombineDirTask(List<CombineDirWorkFile> workFiles,
      DistCombineDirTaskOptions options) {
    super(workFiles, options);
  }

  @Override
  public void init() throws IOException {
    DistTaskOptions distTaskOptions = getOptions();
    // Options of any other type leave archiveTaskOptions unchanged, which is null for a new task.
    if (distTaskOptions instanceof DistCombineDirTaskOptions) {
      archiveTaskOptions = (DistCombineDirTaskOptions)distTaskOptions;
    }
  }

  public Configuration getConf() {
    return conf;
  }

  public void setConf(Configuration conf) {
    this.conf = conf;
  }

  public void syncJobConf(Configuration conf) {
    this.conf = conf;
  }

  @Override
  public void loop(
      CombineDirWorkFile combineDirWorkFile) throws IOException {
    new Path(combineDirWorkFile.getPath());
  }
}
