/*
 * Carries the ownership and permission state of a path: owner, group, sticky bit, a short
 * permission value, an ACL bit and a list of ACL entries. Each field starts as null or false and
 * is filled through setters with no checks; the entry list is stored and returned as given rather
 * than copied, so later changes by a caller show up in this object.
 */
package com.aliyun.jindodata.jfssdk;

import java.util.List;

public class JfsAclStatus {
  private String owner = null;
  private String ownerGroup = null;
  private boolean stickyBit = false;
  private short permission = 0;
  private List<JfsAclEntry> aclEntryList = null;
  private boolean aclBit = false;

  public String getOwner() {
    return owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public String getOwnerGroup() {
    return ownerGroup;
  }

  public void setOwnerGroup(String ownerGroup) {
    this.ownerGroup = ownerGroup;
  }

  public boolean getStickyBit() {
    return stickyBit;
  }

  public void setStickyBit(boolean stickyBit) {
    this.stickyBit = stickyBit;
  }

  public short getPermission() {
    return this.permission;
  }

  public void setPermission(short permission) {
    this.permission = permission;
  }

  public List<JfsAclEntry> getAclEntryList() {
    return aclEntryList;
  }

  public void setAclEntryList(List<JfsAclEntry> aclEntryList) {
    this.aclEntryList = aclEntryList;
  }

  public boolean getAclBit() {
    return aclBit;
  }

  public void setAclBit(boolean aclBit) {
    this.aclBit = aclBit;
  }
}
