/*
 * Mutable holder for one block's offset, length, host array and name array, filled by
 * JdoFileBlockInfoProto.unpackTo and read by JdoFileBlockInfoProto.pack; arrays are stored and
 * returned as given.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileBlockInfo {
    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String[] getHosts() {
        return hosts;
    }

    public void setHosts(String[] hosts) {
        this.hosts = hosts;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    /**
     * Null arrays make pack skip writing those vectors, while unpack always sets arrays, empty
     * when the field is absent.
     */
    private long offset = 0L;
    private long length = 0L;
    private String[] hosts = null;
    private String[] names = null;
}
