/*
 * Holds one access-control entry as four plain values (type, scope, permission and name), each set
 * and read through its own setter and getter. Equality and hashing compare all four fields, with
 * the name compared null-safely, so two separately built entries with the same values match in
 * lists, sets and maps.
 */
package com.aliyun.jindodata.jfssdk;

import java.util.Objects;

public class JfsAclEntry {
  private short aclEntryType = 0;
  private short aclPermission = 0;
  private String name = null;
  private short aclEntryScope = 0;

  public short getAclEntryType() {
    return this.aclEntryType;
  }

  public void setAclEntryType(short aclEntryType) {
    this.aclEntryType = aclEntryType;
  }

  public short getAclPermission() {
    return this.aclPermission;
  }

  public void setAclPermission(short aclPermission) {
    this.aclPermission = aclPermission;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public short getAclEntryScope() {
    return this.aclEntryScope;
  }

  public void setAclEntryScope(short aclEntryScope) {
    this.aclEntryScope = aclEntryScope;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof JfsAclEntry)) {
      return false;
    }
    JfsAclEntry rhs = (JfsAclEntry) o;
    return aclEntryType == rhs.aclEntryType && aclEntryScope == rhs.aclEntryScope &&
        aclPermission == rhs.aclPermission && Objects.equals(name, rhs.name);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the four fields that equals compares, so equal entries always produce the
    // same hash code.
    return Objects.hash(aclEntryType, aclEntryScope, aclPermission, name);
  }
}
