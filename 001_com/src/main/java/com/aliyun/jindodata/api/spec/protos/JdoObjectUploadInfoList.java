/*
 * Holds the uploads array that JdoObjectUploadInfoListProto fills on unpack and reads on pack; the
 * same array reference is stored and returned.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjectUploadInfoListProto.
 */
public class JdoObjectUploadInfoList {
    public JdoObjectUploadInfo[] getUploads() {
        return uploads;
    }

    public void setUploads(JdoObjectUploadInfo[] uploads) {
        this.uploads = uploads;
    }

    private JdoObjectUploadInfo[] uploads = null;
}
