package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjUserMetadataProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjUserMetadata {
    public String getMetaKey() {
        return metaKey;
    }

    public void setMetaKey(String metaKey) {
        this.metaKey = metaKey;
    }

    public String getMetaValue() {
        return metaValue;
    }

    public void setMetaValue(String metaValue) {
        this.metaValue = metaValue;
    }

    private String metaKey = null;
    private String metaValue = null;
}
