/*
 * Plain holder for one extended attribute, an int namespace plus name and value strings.
 * JfsFileXattrProto fills it when unpacking and reads it when packing; both strings start null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileXattr {
    public int getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(int nameSpace) {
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

    private int nameSpace;
    private String name = null;
    private String value = null;
}
