package com.aliyun.jindodata.types;

import org.apache.hadoop.fs.permission.FsPermission;

/**
 * A permission that also reports whether the file has an ACL and whether it is encrypted, so
 * that FileStatus.hasAcl() and isEncrypted() answer from the store's status.
 */
public class JindoFsPermissionExtension extends FsPermission {
  private final boolean aclBit;
  private final boolean encryptedBit;

  public JindoFsPermissionExtension(FsPermission perm, boolean aclBit, boolean encryptedBit) {
    super(perm.toShort());
    this.aclBit = aclBit;
    this.encryptedBit = encryptedBit;
  }

  @Override
  public boolean getAclBit() {
    return aclBit;
  }

  @Override
  public boolean getEncryptedBit() {
    return encryptedBit;
  }
}
