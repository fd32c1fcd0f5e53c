/*
 * Collects client settings for the dls filesystem and flattens them into a string-to-string map of
 * configuration keys through generateConfigMap. Settings arrive through typed setters, the nested
 * Builder or the copy constructor. Free-form properties are written into the map first, so any
 * typed setting that maps to the same key overwrites them. Credentials exist at two levels, one
 * default JfsAccessInfo and one per namespace, and each level is written under its own key prefix.
 * A negative thread count or flush interval leaves that key out of the map entirely.
 */
package com.aliyun.jindodata.jfssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JfsConfiguration {
  /**
   * Per-namespace credentials keyed by namespace name; each entry becomes keys under the
   * fs.dls.namespace.<name>. prefix.
   */
  private final Map<String, JfsAccessInfo> namespaceAccessInfoMap = new HashMap<>();
  private JfsAccessInfo defaultAccessInfo = null;
  /**
   * A set, so adding the same URI twice keeps a single copy; because it is a HashSet, the
   * comma-joined discovery value has no fixed order.
   */
  private final Set<String> accessPolicyDiscoveryUris = new HashSet<>();
  private long defaultBlockSize = 67108864L;  // 64M
  /**
   * -1 means unset: generateConfigMap writes a thread key only when its value is zero or more.
   */
  private int uploadThreads = -1;
  private int downloadThreads = -1;
  private long preReadBufferSize = 1048576;  // 1M
  private int preReadMaxBufferCount = 48;
  private boolean verifyChecksum = false;
  /**
   * Null leaves the tmp data dirs key out of the map; otherwise the entries are joined with
   * commas.
   */
  private String[] tmpDataDirs = null;
  private int retryCount = 5;
  private long timeout = 31 * 1000;  // millisecond
  /**
   * -1 means no flush-interval key is written; zero or more is written as milliseconds.
   */
  private long flushInterval = -1;
  /**
   * Free-form keys copied into the output map before anything else, so typed settings override any
   * clashing key.
   */
  private final Map<String, String> properties = new HashMap<>();

  public JfsConfiguration() {
  }

  /**
   * Access infos are cloned one by one, and the URI set and property map get new collections, but
   * the tmpDataDirs array is shared with the source, so changing its elements affects both
   * configurations.
   */
  public JfsConfiguration(JfsConfiguration otherConf) {
    for (Map.Entry<String, JfsAccessInfo> entry : otherConf.namespaceAccessInfoMap.entrySet()) {
      this.namespaceAccessInfoMap.put(entry.getKey(), JfsAccessInfo.clone(entry.getValue()));
    }
    this.defaultAccessInfo = JfsAccessInfo.clone(otherConf.defaultAccessInfo);

    this.accessPolicyDiscoveryUris.addAll(otherConf.accessPolicyDiscoveryUris);

    this.defaultBlockSize = otherConf.defaultBlockSize;
    this.uploadThreads = otherConf.uploadThreads;
    this.downloadThreads = otherConf.downloadThreads;
    this.preReadBufferSize = otherConf.preReadBufferSize;
    this.preReadMaxBufferCount = otherConf.preReadMaxBufferCount;
    this.verifyChecksum = otherConf.verifyChecksum;
    this.tmpDataDirs = otherConf.tmpDataDirs;
    this.retryCount = otherConf.retryCount;
    this.timeout = otherConf.timeout;
    this.flushInterval = otherConf.flushInterval;

    this.properties.putAll(otherConf.properties);
  }

  public void setDefaultAccessInfo(JfsAccessInfo accessInfo) {
    // Stores a copy, so later edits to the caller's object do not change this configuration;
    // passing null clears the default.
    this.defaultAccessInfo = JfsAccessInfo.clone(accessInfo);
  }

  public JfsAccessInfo getDefaultAccessInfo() {
    return this.defaultAccessInfo;
  }

  public void addNamespaceAccessInfo(String namespace, JfsAccessInfo accessInfo) {
    // Unlike the default, the object is stored as given, so later edits by the caller show up
    // here; a repeated namespace replaces the earlier entry.
    this.namespaceAccessInfoMap.put(namespace, accessInfo);
  }

  public JfsAccessInfo getNamespaceAccessInfo(String namespace) {
    return this.namespaceAccessInfoMap.getOrDefault(namespace, null);
  }

  public Map<String, JfsAccessInfo> getAllNamespaceAccessInfo() {
    // Returns the live map, so changes made through it alter this configuration.
    return this.namespaceAccessInfoMap;
  }

  public void removeNamespaceAccessInfo(String namespace) {
    this.namespaceAccessInfoMap.remove(namespace);
  }

  public void addAccessPolicyDiscoveryUri(String accessPolicyDiscoveryUri) {
    this.accessPolicyDiscoveryUris.add(accessPolicyDiscoveryUri);
  }

  public List<String> getAccessPolicyDiscoveryUris() {
    // Builds a fresh list on each call; edits to the list do not touch the stored set.
    return new ArrayList<>(this.accessPolicyDiscoveryUris);
  }

  public void removeAccessPolicyDiscoveryUri(String accessPolicyDiscoveryUri) {
    this.accessPolicyDiscoveryUris.remove(accessPolicyDiscoveryUri);
  }

  public void setDefaultBlockSize(long blockSize) {
    this.defaultBlockSize = blockSize;
  }

  public long getDefaultBlockSize() {
    return this.defaultBlockSize;
  }

  public void setUploadThreads(int uploadThreads) {
    this.uploadThreads = uploadThreads;
  }

  public int getUploadThreads() {
    return this.uploadThreads;
  }

  public void setDownloadThreads(int downloadThreads) {
    this.downloadThreads = downloadThreads;
  }

  public int getDownloadThreads() {
    return this.downloadThreads;
  }

  public void setPreReadBufferSize(long preReadBufferSize) {
    this.preReadBufferSize = preReadBufferSize;
  }

  public long getPreReadBufferSize() {
    return this.preReadBufferSize;
  }

  public void setPreReadMaxBufferCount(int preReadMaxBufferCount) {
    this.preReadMaxBufferCount = preReadMaxBufferCount;
  }

  public int getPreReadMaxBufferCount() {
    return this.preReadMaxBufferCount;
  }

  public void setVerifyChecksum(boolean verifyChecksum) {
    this.verifyChecksum = verifyChecksum;
  }

  public boolean getVerifyChecksum() {
    return this.verifyChecksum;
  }

  public void setTmpDataDirs(String[] tmpDataDirs) {
    this.tmpDataDirs = tmpDataDirs;
  }

  public String[] getTmpDataDirs() {
    return this.tmpDataDirs;
  }

  public void setRetryCount(int retryCount) {
    this.retryCount = retryCount;
  }

  public int getRetryCount() {
    return this.retryCount;
  }

  public void setTimeout(long timeout) {
    this.timeout = timeout;
  }

  public long getTimeout() {
    return this.timeout;
  }

  public void setFlushInterval(long flushInterval) {
    this.flushInterval = flushInterval;
  }

    public long getFlushInterval() {
        return this.flushInterval;
    }

  public void addProperty(String key, String value) {
    this.properties.put(key, value);
  }

  public String getProperty(String key) {
    return this.properties.getOrDefault(key, null);
  }

  public Map<String, String> getAllProperties() {
    // Returns the live property map, not a copy.
    return this.properties;
  }

  public void removeProperty(String key) {
    this.properties.remove(key);
  }

  public Map<String, String> generateConfigMap() {
    // Starts from a copy of the properties so user keys are present but can be replaced by the
    // typed settings written after them.
    Map<String, String> configMap = new HashMap<>(this.properties);

    // Default credentials are written first and then each namespace; a null default adds nothing.
    generateAccessInfoConfigMap(configMap, null, this.defaultAccessInfo);
    for (Map.Entry<String, JfsAccessInfo> entry : this.namespaceAccessInfoMap.entrySet()) {
      generateAccessInfoConfigMap(configMap, entry.getKey(), entry.getValue());
    }
    if (!this.accessPolicyDiscoveryUris.isEmpty()) {
      configMap.put("fs.accessPolicies.discovery",
          String.join(",", this.accessPolicyDiscoveryUris));
    }

    // With all defaults this writes dfs.default.blocksize=67108864, read buffer size 1048576,
    // readahead count 48, checksum verify false, both retry counts 5 and both timeouts 31000, and
    // leaves out the thread, tmp dir and flush keys.
    configMap.put("dfs.default.blocksize",
        String.valueOf(this.defaultBlockSize));
    if (this.uploadThreads >= 0) {
      configMap.put("fs.dls.upload.thread.concurrency",
          String.valueOf(this.uploadThreads));
    }
    if (this.downloadThreads >= 0) {
      configMap.put("fs.dls.download.thread.concurrency",
          String.valueOf(this.downloadThreads));
    }
    configMap.put("fs.dls.read.buffer.size",
        String.valueOf(this.preReadBufferSize));
    configMap.put("fs.dls.read.readahead.max.buffer.count",
        String.valueOf(this.preReadMaxBufferCount));
    configMap.put("fs.dls.read.verify.checksum.enable",
        this.verifyChecksum ? "true" : "false");
    if (this.tmpDataDirs != null) {
      configMap.put("fs.dls.tmp.data.dirs",
          String.join(",", this.tmpDataDirs));
    }
    // The same retry count and timeout feed both the primary and the secondary keys.
    configMap.put("fs.dls.retry.count",
        String.valueOf(this.retryCount));
    configMap.put("fs.dls.secondary.retry.count",
        String.valueOf(this.retryCount));
    configMap.put("fs.dls.timeout.millisecond",
        String.valueOf(this.timeout));
    configMap.put("fs.dls.secondary.timeout.millisecond",
        String.valueOf(this.timeout));
    if (this.flushInterval >= 0) {
      configMap.put("fs.dls.flush.interval.millisecond",
          String.valueOf(this.flushInterval));
    }

    return configMap;
  }

  private void generateAccessInfoConfigMap(Map<String, String> configMap, String namespace,
                                           JfsAccessInfo accessInfo) {
    // A null access info writes nothing, so an unset default or a null namespace entry adds no
    // keys.
    if (accessInfo == null) {
      return;
    }
    // For namespace "ns1" the keys look like fs.dls.namespace.ns1.accessKeyId; with a null
    // namespace they are fs.dls.accessKeyId.
    String keyPrefix = (namespace == null) ?
        JfsConstants.FS_DLS_PREFIX :
        JfsConstants.FS_DLS_PREFIX + "namespace." + namespace + ".";
    // Only non-null fields are written, so a missing value leaves any same-named key that came
    // from the properties unchanged.
    if (accessInfo.accessKeyId != null) {
      configMap.put(keyPrefix + "accessKeyId", accessInfo.accessKeyId);
    }
    if (accessInfo.accessKeySecret != null) {
      configMap.put(keyPrefix + "accessKeySecret", accessInfo.accessKeySecret);
    }
    if (accessInfo.securityToken != null) {
      configMap.put(keyPrefix + "securityToken", accessInfo.securityToken);
    }
    if (accessInfo.endpoint != null) {
      configMap.put(keyPrefix + "endpoint", accessInfo.endpoint);
    }
    if (accessInfo.providerEndpoint != null) {
      configMap.put(keyPrefix + "provider.endpoint", accessInfo.providerEndpoint);
    }
    if (accessInfo.providerFormat != null) {
      configMap.put(keyPrefix + "provider.format", accessInfo.providerFormat);
    }
    // Written only when true; false leaves the key absent rather than writing "false".
    if (accessInfo.secondLevelDomainEnable) {
      configMap.put(keyPrefix + "second.level.domain.enable", "true");
    }
    // Written for every non-null access info, even when all its other fields are null.
    configMap.put(keyPrefix + "data.lake.storage.enable", "true");
  }

  /**
   * Credential and endpoint settings for either the default or one namespace; the fields are
   * public and mutable, and providerFormat starts as "JSON".
   */
  public static class JfsAccessInfo {
    public String accessKeyId = null;
    public String accessKeySecret = null;
    public String securityToken = null;
    public String endpoint = null;
    public String providerEndpoint = null;
    public String providerFormat = "JSON";
    public boolean secondLevelDomainEnable = false;

    public JfsAccessInfo() {
    }

    private JfsAccessInfo(JfsAccessInfo otherAccessInfo) {
      this.accessKeyId = otherAccessInfo.accessKeyId;
      this.accessKeySecret = otherAccessInfo.accessKeySecret;
      this.securityToken = otherAccessInfo.securityToken;
      this.endpoint = otherAccessInfo.endpoint;
      this.providerEndpoint = otherAccessInfo.providerEndpoint;
      this.providerFormat = otherAccessInfo.providerFormat;
      this.secondLevelDomainEnable = otherAccessInfo.secondLevelDomainEnable;
    }

    /**
     * Returns null for null input, otherwise a new object with every field copied; since the
     * fields are strings and a boolean, later edits to either object do not reach the other.
     */
    public static JfsAccessInfo clone(JfsAccessInfo otherAccessInfo) {
      return otherAccessInfo == null ? null : new JfsAccessInfo(otherAccessInfo);
    }
  }

  /**
   * Fluent wrapper that forwards each call to the matching setter on a single configuration
   * created along with the builder.
   */
  public static class Builder {
    private final JfsConfiguration config = new JfsConfiguration();

    public Builder setDefaultAccessInfo(JfsAccessInfo accessInfo) {
      this.config.setDefaultAccessInfo(accessInfo);
      return this;
    }

    public Builder addNamespaceAccessInfo(String namespace, JfsAccessInfo accessInfo) {
      this.config.addNamespaceAccessInfo(namespace, accessInfo);
      return this;
    }

    public Builder addAccessPolicyDiscoveryUri(String accessPolicyDiscoveryUri) {
      this.config.addAccessPolicyDiscoveryUri(accessPolicyDiscoveryUri);
      return this;
    }

    public Builder setDefaultBlockSize(long blockSize) {
      this.config.setDefaultBlockSize(blockSize);
      return this;
    }

    public Builder setUploadThreads(int uploadThreads) {
      this.config.setUploadThreads(uploadThreads);
      return this;
    }

    public Builder setDownloadThreads(int downloadThreads) {
      this.config.setDownloadThreads(downloadThreads);
      return this;
    }

    public Builder setPreReadBufferSize(long preReadBufferSize) {
      this.config.setPreReadBufferSize(preReadBufferSize);
      return this;
    }

    public Builder setPreReadMaxBufferCount(int preReadMaxBufferCount) {
      this.config.setPreReadMaxBufferCount(preReadMaxBufferCount);
      return this;
    }

    public Builder setVerifyChecksum(boolean verifyChecksum) {
      this.config.setVerifyChecksum(verifyChecksum);
      return this;
    }

    public Builder setTmpDataDirs(String[] tmpDataDirs) {
      this.config.setTmpDataDirs(tmpDataDirs);
      return this;
    }

    public Builder setRetryCount(int retryCount) {
      this.config.setRetryCount(retryCount);
      return this;
    }

    public Builder setTimeout(long timeout) {
      this.config.setTimeout(timeout);
      return this;
    }

    public Builder setFlushInterval(long flushIntervalMillis) {
        this.config.setFlushInterval(flushIntervalMillis);
        return this;
    }

    public Builder addProperty(String key, String value) {
      this.config.addProperty(key, value);
      return this;
    }

    public JfsConfiguration build() {
      // Returns the same instance on every call, so calling a builder method after build still
      // changes the configuration already returned.
      return this.config;
    }
  }
}
