package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * Object tags as key-value pairs. putObjectTagging replaces the tags of the object.
 */
public interface JindoTaggingStore {
  JdoStringKeyValuePairList getObjectTagging(Path path) throws IOException;

  void putObjectTagging(Path path, JdoStringKeyValuePairList tags) throws IOException;
}
