/*
 * Mutable holder for the fields shared by object-store replies: a request id and the client-side
 * and server-side CRC values, all kept as strings.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjGenericReply {
  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public String getClientCRC() {
    return clientCRC;
  }

  public void setClientCRC(String clientCRC) {
    this.clientCRC = clientCRC;
  }

  public String getServerCRC() {
    return serverCRC;
  }

  public void setServerCRC(String serverCRC) {
    this.serverCRC = serverCRC;
  }

  /**
   * All three stay null until a setter is called.
   */
  private String requestId = null;
  private String clientCRC = null;
  private String serverCRC = null;
}
