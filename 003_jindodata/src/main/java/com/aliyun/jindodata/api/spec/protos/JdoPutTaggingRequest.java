/*
 * Holds the same four fields as JdoPutObjectTaggingRequest (path, tags, extra options, trace ID),
 * each null until set; JdoPutTaggingRequestProto.pack reads it to build a table and unpackTo fills
 * it, so a null field round-trips as null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoPutTaggingRequest {

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoStringKeyValuePairList getTags() {
        return tags;
    }

    public void setTags(JdoStringKeyValuePairList tags) {
        this.tags = tags;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private String path = null;
    private JdoStringKeyValuePairList tags = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
