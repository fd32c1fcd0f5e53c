package com.aliyun.jindodata.jfssdk;

/**
 * A user and its groups, the groups as one comma-separated string.
 */
public class JfsUserGroupsMapping {
  private String user = null;
  private String groups = null;

  public String getUser() {
    return this.user;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public String getGroups() {
    return this.groups;
  }

  public void setGroups(String groups) {
    this.groups = groups;
  }
}
