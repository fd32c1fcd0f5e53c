/*
 * Adds proxy users one at a time or as a JdoProxyUserList and deletes one by a name string. It
 * lists them page by page with a long page size and a string page token.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoProxyUser;
import com.aliyun.jindodata.api.spec.protos.JdoProxyUserList;

import java.io.IOException;

public interface JindoProxyUserStore {
  void addProxyUser(JdoProxyUser proxyUser) throws IOException;

  void addProxyUsers(JdoProxyUserList proxyUserList) throws IOException;

  JdoProxyUserList listProxyUsers(long pageSize, String pageToken)
      throws IOException;

  void deleteProxyUser(String proxyUser) throws IOException;
}
