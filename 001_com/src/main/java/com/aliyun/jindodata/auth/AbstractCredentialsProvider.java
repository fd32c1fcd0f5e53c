package com.aliyun.jindodata.auth;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

/**
 * Base of the providers whose credentials are not held in Java: the native layer fetches them
 * from the URL that getStsProviderUrl returns and parses them in the format getTokenFormat names
 * ("JSON", "PLAIN", ...). getCredentials therefore returns null.
 */
public abstract class AbstractCredentialsProvider implements JindoCredentialsProvider {
  private final URI uri;
  private final Configuration conf;

  public AbstractCredentialsProvider(@Nullable URI uri, Configuration conf) {
    this.uri = uri;
    this.conf = conf;
  }

  public URI getUri() {
    return uri;
  }

  public Configuration getConf() {
    return conf;
  }

  /**
   * The bucket (or namespace) of the URI: the host up to its first dot; "" without a URI or host.
   */
  public String getBucket() {
    String host = uri != null ? uri.getHost() : null;
    if (host == null) {
      return "";
    }
    return host.contains(".") ? host.substring(0, host.indexOf('.')) : host;
  }

  /**
   * The URL from which the credentials are fetched.
   */
  public abstract String getStsProviderUrl() throws IOException;

  /**
   * The format of the reply of getStsProviderUrl.
   */
  public abstract String getTokenFormat();

  @Override
  public JindoCloudCredentials getCredentials() {
    return null;
  }

  @Override
  public void refresh() {
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
