/*
 * Mutable holder for one string value, xAttrValue, which stays null until setXAttrValue is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetXattrReply {
    public String getXAttrValue() {
        return xAttrValue;
    }

    public void setXAttrValue(String xAttrValue) {
        this.xAttrValue = xAttrValue;
    }

    private String xAttrValue = null;
}
