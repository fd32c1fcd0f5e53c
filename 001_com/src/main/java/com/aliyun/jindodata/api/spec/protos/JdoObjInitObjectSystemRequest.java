/*
 * Mutable holder for the settings that start an object system: endpoint, access key pair and a
 * configuration string named jsonConf. Each accessor reads or writes one field without checks, so
 * null or empty values pass through unchanged.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjInitObjectSystemRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjInitObjectSystemRequest {
    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getJsonConf() {
        return jsonConf;
    }

    public void setJsonConf(String jsonConf) {
        this.jsonConf = jsonConf;
    }

    private String endpoint = null;
    private String accessKeyId = null;
    private String accessKeySecret = null;
    /**
     * Kept as one string, and nothing in this class parses it.
     */
    private String jsonConf = null;
}
