/*
 * Bean for one path's attributes: getters return each field as last set, setters store the
 * argument with no check or conversion, and the package-private constructor means outside code
 * only receives filled instances, though it can still change them through the public setters.
 */
package com.aliyun.jindodata.jfssdk;

/**
 * Status of one path as returned by the native file system. Every field stays 0 or null until set.
 */
public class JfsFileStatus {
  /**
   * fileType and storageState stay null until set, so callers must handle null before switching on
   * them.
   */
  private JfsFileType fileType = null;
  private String fileId = null;
  private String parentId = null;
  private long length = 0;
  private String path = null;
  private String owner = null;
  private String group = null;
  /**
   * mtime and atime default to 0, which cannot be told apart from a real value of 0.
   */
  private long mtime = 0;
  private long atime = 0;
  private JfsStorageState storageState = null;
  private String versionId = null;
  private String symlink = null;
  private long blockSize = 0;
  /**
   * permission is a 16-bit short, so callers holding an int must cast it, and values above 32767
   * wrap to negative.
   */
  private short permission = 0;
  private JfsStoragePolicy storagePolicy = null;
  /**
   * fsState is a raw int with no named values here; 0 is its unset default.
   */
  private int fsState = 0;
  /**
   * blockReplication is also a short, with the same range limit.
   */
  private short blockReplication = 0;
  /**
   * aclBit defaults to false and aclSpec to null; the setters do not keep the two consistent.
   */
  private boolean aclBit = false;
  private String aclSpec = null;
  /**
   * null means the attributes were never set, which differs from an empty array.
   */
  private JfsFileXAttr[] xAttrs = null;

  /**
   * Package-private: instances are built by JfsPbUtils from the native replies.
   */
  JfsFileStatus() {
  }

  public JfsFileType getFileType() {
    return this.fileType;
  }

  public void setFileType(JfsFileType fileType) {
    this.fileType = fileType;
  }

  public String getFileId() {
    return this.fileId;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public String getParentId() {
    return this.parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public long getLength() {
    return this.length;
  }

  public void setLength(long length) {
    this.length = length;
  }

  public String getPath() {
    return this.path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getOwner() {
    return this.owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public String getGroup() {
    return this.group;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public long getMtime() {
    return this.mtime;
  }

  public void setMtime(long mtime) {
    this.mtime = mtime;
  }

  public long getAtime() {
    return this.atime;
  }

  public void setAtime(long atime) {
    this.atime = atime;
  }

  public JfsStorageState getStorageState() {
    return this.storageState;
  }

  public void setStorageState(JfsStorageState storageState) {
    this.storageState = storageState;
  }

  public String getVersionId() {
    return this.versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public String getSymlink() {
    return this.symlink;
  }

  public void setSymlink(String symlink) {
    this.symlink = symlink;
  }

  public long getBlockSize() {
    return this.blockSize;
  }

  public void setBlockSize(long blockSize) {
    this.blockSize = blockSize;
  }

  public short getPermission() {
    return this.permission;
  }

  public void setPermission(short permission) {
    this.permission = permission;
  }

  public JfsStoragePolicy getStoragePolicy() {
    return this.storagePolicy;
  }

  public void setStoragePolicy(JfsStoragePolicy storagePolicy) {
    this.storagePolicy = storagePolicy;
  }

  public int getFsState() {
    return this.fsState;
  }

  public void setFsState(int fsState) {
    this.fsState = fsState;
  }

  public short getBlockReplication() {
    return this.blockReplication;
  }

  public void setBlockReplication(short blockReplication) {
    this.blockReplication = blockReplication;
  }

  public boolean getAclBit() {
    return this.aclBit;
  }

  public void setAclBit(boolean aclBit) {
    this.aclBit = aclBit;
  }

  public String getAclSpec() {
    return this.aclSpec;
  }

  public void setAclSpec(String aclSpec) {
    this.aclSpec = aclSpec;
  }

  /**
   * Returns the stored array itself, so a caller changing its elements changes this status too.
   */
  public JfsFileXAttr[] getXAttrs() {
    return this.xAttrs;
  }

  /**
   * Keeps the caller's array reference, so later edits to that array show up here.
   */
  public void setXAttrs(JfsFileXAttr[] xAttrs) {
    this.xAttrs = xAttrs;
  }
}
