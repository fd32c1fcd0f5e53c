/*
 * Unpacked form of JdoFileXattrProto: a short namespace code with a name and a value. nameSpace
 * starts at 0, which the proto reader also returns for an absent field, so the two cases look the
 * same.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileXattr {
    public short getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(short nameSpace) {
        this.nameSpace = nameSpace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private short nameSpace = 0;
    private String name = null;
    private String value = null;
}
