/*
 * Mutable holder for a copy request. It names a source object by bucket, key and optional version,
 * and a destination by bucket and key. It also carries server-side encryption settings and user
 * metadata. Setters store references unchanged and enforce no pairing between fields.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjCopyObjectRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjCopyObjectRequest {
    public String getSourceBucketName() {
        return sourceBucketName;
    }

    public void setSourceBucketName(String sourceBucketName) {
        this.sourceBucketName = sourceBucketName;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public String getSourceVersionId() {
        return sourceVersionId;
    }

    public void setSourceVersionId(String sourceVersionId) {
        this.sourceVersionId = sourceVersionId;
    }

    public String getDestinationBucketName() {
        return destinationBucketName;
    }

    public void setDestinationBucketName(String destinationBucketName) {
        this.destinationBucketName = destinationBucketName;
    }

    public String getDestinationKey() {
        return destinationKey;
    }

    public void setDestinationKey(String destinationKey) {
        this.destinationKey = destinationKey;
    }

    public String getServerSideEncryption() {
        return serverSideEncryption;
    }

    public void setServerSideEncryption(String serverSideEncryption) {
        this.serverSideEncryption = serverSideEncryption;
    }

    public String getServerSideEncryptionKeyID() {
        return serverSideEncryptionKeyID;
    }

    public void setServerSideEncryptionKeyID(String serverSideEncryptionKeyID) {
        this.serverSideEncryptionKeyID = serverSideEncryptionKeyID;
    }

    public JdoObjUserMetadataList getUserMetadata() {
        return userMetadata;
    }

    public void setUserMetadata(JdoObjUserMetadataList userMetadata) {
        this.userMetadata = userMetadata;
    }

    private String sourceBucketName = null;
    private String sourceKey = null;
    /**
     * Only the source side has a version ID; the destination is named by bucket and key alone.
     */
    private String sourceVersionId = null;
    private String destinationBucketName = null;
    private String destinationKey = null;
    /**
     * The two encryption strings are stored independently; nothing here requires the key ID when
     * the mode is set, or the reverse.
     */
    private String serverSideEncryption = null;
    private String serverSideEncryptionKeyID = null;
    /**
     * The metadata list is kept by reference, so later changes to it show through getUserMetadata.
     */
    private JdoObjUserMetadataList userMetadata = null;
}
