/*
 * Declares one argument-free call that returns a JdoDumpInventoryReply or throws IOException.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoDumpInventoryReply;

import java.io.IOException;

public interface JindoDumpInventoryStore {
  JdoDumpInventoryReply dumpInventory() throws IOException;
}
