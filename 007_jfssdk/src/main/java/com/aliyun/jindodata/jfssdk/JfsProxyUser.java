package com.aliyun.jindodata.jfssdk;

/**
 * A proxy user and the users, groups and hosts it may act for, each as one comma-separated string.
 */
public class JfsProxyUser {
  private String proxyUser = null;
  private String users = null;
  private String groups = null;
  private String hosts = null;

  public String getProxyUser() {
    return this.proxyUser;
  }

  public void setProxyUser(String proxyUser) {
    this.proxyUser = proxyUser;
  }

  public String getUsers() {
    return this.users;
  }

  public void setUsers(String users) {
    this.users = users;
  }

  public String getGroups() {
    return this.groups;
  }

  public void setGroups(String groups) {
    this.groups = groups;
  }

  public String getHosts() {
    return this.hosts;
  }

  public void setHosts(String hosts) {
    this.hosts = hosts;
  }
}
