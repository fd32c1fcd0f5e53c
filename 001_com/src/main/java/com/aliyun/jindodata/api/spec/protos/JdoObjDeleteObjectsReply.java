/*
 * Mutable holder for a multi-object delete reply: the generic reply and the names of deleted
 * objects. JdoObjDeleteObjectsReplyProto fills it on unpack and reads it on pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjDeleteObjectsReply {

  public JdoObjGenericReply getGenericReply() {
    return genericReply;
  }

  public void setGenericReply(JdoObjGenericReply genericReply) {
    this.genericReply = genericReply;
  }

  public String[] getDeletedObjects() {
    return deletedObjects;
  }

  public void setDeletedObjects(String[] deletedObjects) {
    this.deletedObjects = deletedObjects;
  }

  private JdoObjGenericReply genericReply = null;
  /**
   * Stays null until set; unpacking from a buffer always sets an array, possibly empty.
   */
  private String[] deletedObjects = null;

}
