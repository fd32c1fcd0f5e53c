/*
 * Holds an object's tags as a JfsStringKeyValuePairList, null until setTags is called.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetObjectTaggingReply {
    public JfsStringKeyValuePairList getTags() {
        return tags;
    }

    public void setTags(JfsStringKeyValuePairList tags) {
        this.tags = tags;
    }

    private JfsStringKeyValuePairList tags = null;
}
