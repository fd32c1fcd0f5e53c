package com.aliyun.jindodata.table.tools.hive.moveto;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperationUtils;

/**
 * The main entry to move a table
 *
 */
public class MoveMain {

  /**
   * Logging is configured before submitting. The exit hook is registered before run, so it is in
   * place for the whole run; waitFor blocks until the result is ready.
   */
  public static MoveResponse move(MoveRequest request) throws IllegalArgumentException {
    // configure log appenders if needed
    TableOperationUtils.configureLogging(request.getLogDir(), MoveMain.class);

    MoveService service = submit(request);
    // register the hook for the move service on process exit
    service.addProcessPostHook();

    // run and wait until finished
    service.run();

    return service.waitFor();
  }

  /**
   * Returns the service without running it; the caller must call run.
   */
  public static MoveService submit(MoveRequest request) throws IllegalArgumentException {
    return MoveServiceImpl.submit(request);
  }
}
