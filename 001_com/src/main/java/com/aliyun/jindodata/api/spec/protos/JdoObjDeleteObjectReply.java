/*
 * Holds one generic reply, which JdoObjDeleteObjectReplyProto fills on unpack and reads on pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjDeleteObjectReply {

  public JdoObjGenericReply getGenericReply(){
    return this.genericReply;
  }

  public void setGenericReply(JdoObjGenericReply genericReply){
    this.genericReply = genericReply;
  }

  private JdoObjGenericReply genericReply = null;

}
