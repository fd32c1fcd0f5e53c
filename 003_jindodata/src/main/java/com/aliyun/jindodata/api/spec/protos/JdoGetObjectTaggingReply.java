/*
 * Mutable holder for a tag list, which stays null until setTags is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetObjectTaggingReply {
    public JdoStringKeyValuePairList getTags() {
        return tags;
    }

    public void setTags(JdoStringKeyValuePairList tags) {
        this.tags = tags;
    }

    private JdoStringKeyValuePairList tags = null;
}
