/*
 * Mutable holder for one decoded file status entry as used by JfsInnerFileStatusListProto: type,
 * ids, path, size, ownership, times, etag, storage and version state, permission, replication,
 * ACL, extended attributes and optional extended info. Each getter returns its field as stored,
 * and each setter assigns it without checks. Reference fields such as xAttrs and extendedInfo are
 * therefore shared with whoever set them.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsInnerFileStatusResult {
    public short getFileType() {
        return fileType;
    }

    public void setFileType(short fileType) {
        this.fileType = fileType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public long getMtime() {
        return mtime;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public long getAtime() {
        return atime;
    }

    public void setAtime(long atime) {
        this.atime = atime;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public int getStorageState() {
        return storageState;
    }

    public void setStorageState(int storageState) {
        this.storageState = storageState;
    }

    public boolean getIsPin() {
        return isPin;
    }

    public void setIsPin(boolean isPin) {
        this.isPin = isPin;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getSymlink() {
        return symlink;
    }

    public void setSymlink(String symlink) {
        this.symlink = symlink;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public int getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(int storageClass) {
        this.storageClass = storageClass;
    }

    public short getRestoreStatus() {
        return restoreStatus;
    }

    public void setRestoreStatus(short restoreStatus) {
        this.restoreStatus = restoreStatus;
    }

    public short getPermission() {
        return permission;
    }

    public void setPermission(short permission) {
        this.permission = permission;
    }

    public int getStoragePolicy() {
        return storagePolicy;
    }

    public void setStoragePolicy(int storagePolicy) {
        this.storagePolicy = storagePolicy;
    }

    public int getFsState() {
        return fsState;
    }

    public void setFsState(int fsState) {
        this.fsState = fsState;
    }

    public short getBlockReplication() {
        return blockReplication;
    }

    public void setBlockReplication(short blockReplication) {
        this.blockReplication = blockReplication;
    }

    public int getVersionState() {
        return versionState;
    }

    public void setVersionState(int versionState) {
        this.versionState = versionState;
    }

    public boolean getAclBit() {
        return aclBit;
    }

    public void setAclBit(boolean aclBit) {
        this.aclBit = aclBit;
    }

    public String getAclSpec() {
        return aclSpec;
    }

    public void setAclSpec(String aclSpec) {
        this.aclSpec = aclSpec;
    }

    public JfsFileXattrList getXAttrs() {
        return xAttrs;
    }

    public void setXAttrs(JfsFileXattrList xAttrs) {
        this.xAttrs = xAttrs;
    }

    public boolean getExtendedInfoPresent() {
        return extendedInfoPresent;
    }

    public void setExtendedInfoPresent(boolean extendedInfoPresent) {
        this.extendedInfoPresent = extendedInfoPresent;
    }

    public JfsFileStatusExtendedInfoResult getExtendedInfo() {
        return extendedInfo;
    }

    public void setExtendedInfo(JfsFileStatusExtendedInfoResult extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    /**
     * Numeric and boolean fields start at 0 or false and references start at null, so a freshly
     * built object describes no file until its setters are called.
     */
    private short fileType = 0;
    private String fileId = null;
    private String parentId = null;
    private long length = 0;
    private String path = null;
    private String owner = null;
    private String group = null;
    /**
     * mtime and atime are plain longs with no unit conversion here; whatever value the decoder
     * stores is returned unchanged.
     */
    private long mtime = 0;
    private long atime = 0;
    private String etag = null;
    private int storageState = 0;
    /**
     * isPin, aclBit and extendedInfoPresent are read through get-prefixed getters, not is-prefixed
     * ones.
     */
    private boolean isPin = false;
    private String versionId = null;
    private String symlink = null;
    private long blockSize = 0;
    private int storageClass = 0;
    private short restoreStatus = 0;
    /**
     * permission is a signed 16-bit short, so it ranges from -32768 to 32767, and an int cast to
     * it keeps only its low 16 bits; restoreStatus and blockReplication behave the same way.
     */
    private short permission = 0;
    private int storagePolicy = 0;
    private int fsState = 0;
    private short blockReplication = 0;
    private int versionState = 0;
    private boolean aclBit = false;
    private String aclSpec = null;
    /**
     * Holds the very reference passed to setXAttrs; the list is not copied, so changes made
     * through the caller's reference show up here.
     */
    private JfsFileXattrList xAttrs = null;
    /**
     * This flag and extendedInfo are set independently; nothing in this class ties a true flag to
     * a non-null extendedInfo, or the reverse, so a reader cannot infer one from the other.
     */
    private boolean extendedInfoPresent = false;
    private JfsFileStatusExtendedInfoResult extendedInfo = null;
}
