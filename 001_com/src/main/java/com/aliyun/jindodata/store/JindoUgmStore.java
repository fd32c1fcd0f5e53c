/*
 * Follows JindoProxyUserStore's shape for JdoFileUserGroupsMapping entries. It adds one entry or a
 * JdoFileUserGroupsMappingList and deletes by a string. It lists entries with a long page size and
 * a string page token.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoFileUserGroupsMapping;
import com.aliyun.jindodata.api.spec.protos.JdoFileUserGroupsMappingList;

import java.io.IOException;

public interface JindoUgmStore {
  void addUserGroupsMapping(JdoFileUserGroupsMapping ugm) throws IOException;

  void addUserGroupsMappings(JdoFileUserGroupsMappingList ugmList) throws IOException;

  JdoFileUserGroupsMappingList listUserGroupsMappings(long pageSize, String pageToken)
      throws IOException;

  void deleteUserGroupsMapping(String ugm) throws IOException;
}
