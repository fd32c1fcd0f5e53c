/*
 * Mutable holder for a set-quota request: a path, an int type, two 64-bit quota values and
 * optional extra options, moved to and from the packed form by JfsSetQuotaRequestProto.pack and
 * unpackTo.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsSetQuotaRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getNsQuota() {
        return nsQuota;
    }

    public void setNsQuota(long nsQuota) {
        this.nsQuota = nsQuota;
    }

    public long getSsQuota() {
        return ssQuota;
    }

    public void setSsQuota(long ssQuota) {
        this.ssQuota = ssQuota;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    /**
     * The zero and null defaults match what the packed form reads for absent fields.
     */
    private String path = null;
    private int type = 0;
    private long nsQuota = 0;
    private long ssQuota = 0;
    private JfsExtraOptionsList extraOptionsList = null;
}
