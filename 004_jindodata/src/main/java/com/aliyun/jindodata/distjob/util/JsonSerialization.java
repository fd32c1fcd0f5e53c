package com.aliyun.jindodata.distjob.util;

/**
 * JSON form of the dist tasks, saved to and loaded from a file system with Jackson through
 * Hadoop's serializer. Typed fields round-trip; a field declared with a base type reads back as
 * that base type.
 */
public class JsonSerialization<T> extends org.apache.hadoop.util.JsonSerialization<T> {
  public JsonSerialization(Class<T> classType, boolean failOnUnknownProperties, boolean pretty) {
    super(classType, failOnUnknownProperties, pretty);
  }
}
