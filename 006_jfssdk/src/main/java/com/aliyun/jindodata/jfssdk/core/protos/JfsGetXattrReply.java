/*
 * Plain holder for an extended-attribute value read back from a reply, null when absent.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetXattrReply {
    public String getXAttrValue() {
        return xAttrValue;
    }

    public void setXAttrValue(String xAttrValue) {
        this.xAttrValue = xAttrValue;
    }

    private String xAttrValue = null;
}
