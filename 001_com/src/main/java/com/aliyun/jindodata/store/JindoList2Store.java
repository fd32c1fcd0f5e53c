package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;

/**
 * Reads extra fields of a listed file status.
 */
public interface JindoList2Store {
  String getStorageClass(JdoFileStatusResult file);
}
