/*
 * No-op legacy shim: updateConf ends up returning an unchanged copy of the source configuration.
 */
package com.aliyun.jindodata.oss.legacy;

import java.net.URI;

import org.apache.hadoop.conf.Configuration;

/**
 * Translates nothing: each step returns its input.
 */
public class DefaultLegacyJavaShim extends AbstractLegacyJavaShim {
  @Override
  protected Configuration loadConfByFile(String env, String filename) {
    // The false flag loads no default resources, so updateConf has no file entries to add.
    return new Configuration(false);
  }

  @Override
  protected Configuration updateConfByKey(URI uri, Configuration source) {
    return source;
  }

  @Override
  protected Configuration updateConfByPrefix(URI uri, Configuration source) {
    return source;
  }
}
