/*
 * A single getter returns the storage space as a string and declares no IOException.
 */
package com.aliyun.jindodata.store;

public interface JindoDlsStore {

  String getStorageSpace();
}
