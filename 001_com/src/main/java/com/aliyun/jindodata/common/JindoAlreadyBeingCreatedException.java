package com.aliyun.jindodata.common;

import java.io.IOException;

/**
 * The file is already open for writing by another client (native error 4129). It travels inside a
 * RemoteException that names this class, and RemoteException.unwrapRemoteException rebuilds it
 * through the message constructor.
 */
public class JindoAlreadyBeingCreatedException extends IOException {
  private static final long serialVersionUID = 1L;

  public JindoAlreadyBeingCreatedException(String msg) {
    super(msg);
  }
}
