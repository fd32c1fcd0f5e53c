/*
 * Holds the parts array that JdoObjectPartListProto fills in unpackTo and reads in pack; the array
 * reference itself is stored.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjectPartListProto.
 */
public class JdoObjectPartList {
    public JdoObjectPart[] getParts() {
        return parts;
    }

    public void setParts(JdoObjectPart[] parts) {
        this.parts = parts;
    }

    private JdoObjectPart[] parts = null;
}
