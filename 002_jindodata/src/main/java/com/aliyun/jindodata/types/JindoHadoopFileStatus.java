/*
 * Extends Hadoop's FileStatus with metadata copied from a JdoFileStatusResult and turns the
 * numeric storage, restore, version, policy and state codes into readable names. The main
 * constructor gives the superclass length, directory flag, replication, the configured block size,
 * times, permission, owner, group, symlink and path, then convertJdoFields copies the remaining
 * fields. That order matters because the ACL filtering reads the permission the superclass already
 * holds. Each name lookup returns a fallback label for codes it does not match.
 */
package com.aliyun.jindodata.types;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattr;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattrList;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.oss.JindoOssConstant;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Maps;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.FsPermission;

public class JindoHadoopFileStatus extends FileStatus {
  private short fileType = 0;
  /**
   * Defaults to the empty string and convertJdoFields turns a null id into "", so it is never null
   * after conversion; etag and versionId may stay null.
   */
  private String fileId = "";
  private String parentId = "";
  private String etag = null;
  private int storageState = 0;
  private int storageClass = 0;
  private short restoreStatus = 0;
  private boolean isPin = false;
  private String versionId = null;
  private int versionState = 0;
  private List<AclEntry> aclEntries;
  private Map<String, byte[]> xAttrs;
  private int storagePolicy = 0;
  private int fsState = 0;
  @VisibleForTesting
  public JindoHadoopFileStatus() {
    // A file, not a directory, with replication 0 and no configuration, so the default virtual
    // block size is used.
    this(false, (short) 0, null);
  }

  @VisibleForTesting
  public JindoHadoopFileStatus(boolean isDir, short replication, Configuration conf) {
    // Without a configuration the default virtual block size applies; mtime is now, atime 0, and
    // permission, owner, group, symlink and path are null.
    super(0, isDir, replication, conf != null
            ? conf.getLong(JindoOssConstant.OSS_VIRTUAL_BLOCK_SIZE, JindoOssConstant.OSS_VIRTUAL_BLOCK_SIZE_DEFAULT)
            : JindoOssConstant.OSS_VIRTUAL_BLOCK_SIZE_DEFAULT, System.currentTimeMillis(), 0, null, null, null, null);
  }

  public JindoHadoopFileStatus(JdoFileStatusResult s, Configuration conf, String ugiOwner) {
    // A directory only when the file type equals JDO_FILE_TYPE_DIRECTORY; an empty owner or an
    // empty group both fall back to ugiOwner. Unlike the other constructor, conf must be non-null
    // here.
    super(s.getLength(), JdoDefines.JDO_FILE_TYPE_DIRECTORY == s.getFileType(), s.getBlockReplication(),
        conf.getLong(JindoOssConstant.OSS_VIRTUAL_BLOCK_SIZE, JindoOssConstant.OSS_VIRTUAL_BLOCK_SIZE_DEFAULT),
        s.getMtime(), s.getAtime(), new JindoFsPermissionExtension(new FsPermission(s.getPermission()), s.getAclBit(), false),
        StringUtils.isEmpty(s.getOwner()) ? ugiOwner : s.getOwner(),
        StringUtils.isEmpty(s.getGroup()) ? ugiOwner : s.getGroup(), toPath(s.getSymlink()), toPath(s.getPath()));
    // Must run after the superclass constructor, since toAclEntryList filters entries against
    // getPermission().
    convertJdoFields(s);
  }

  private void convertJdoFields(JdoFileStatusResult s) {
    this.fileType = s.getFileType();
    this.fileId = s.getFileId() == null ? "" : s.getFileId();
    this.parentId = s.getParentId() == null ? "" : s.getParentId();
    this.etag = s.getEtag();
    this.storageState = s.getStorageState();
    this.storageClass = s.getStorageClass();
    this.restoreStatus = s.getRestoreStatus();
    this.isPin = s.getIsPin();
    this.versionId = s.getVersionId();
    this.versionState = s.getVersionState();
    this.aclEntries = toAclEntryList(s.getAclSpec());
    this.xAttrs = toXAttrMap(s.getXAttrs());
    this.storagePolicy = s.getStoragePolicy();
    this.fsState = s.getFsState();
  }
  public short getFileType() {
    return fileType;
  }
  public String getINodeId() {
    return fileId;
  }

  public void setINodeId(String fileId) {
    this.fileId = fileId;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public String getEtag() { return etag; }

  public int getStorageState() { return storageState; }

  public int getStorageClass() { return storageClass; }

  public short getRestoreStatus() { return restoreStatus; }

  public boolean getIsPin() { return isPin; }

  public String getVersionId() { return versionId; }

  public String getStorageStateName() {
    return toStorageStateName(storageState);
  }

  public String getStorageClassName() { return toStorageClassName(storageClass); }

  /**
   * Gives "" when versionId is empty or the state is outside 0 to 3.
   */
  public String getVersionState() { return toVerionState(versionState, versionId); }

  public String getRestoreStatusName() { return toRestoreStatusName(restoreStatus); }

  public boolean isArchiveFile() {
    // Codes 3, 4 and 5 are the ones toStorageClassName names Archive, ColdArchive and
    // DeepColdArchive.
    return storageClass == 3 || storageClass == 4 || storageClass == 5;
  }

  public static String toStorageClassName(int storageClass) {
    if (3 == storageClass) {
      return "Archive";
    }
    else if (2 == storageClass) {
      return "IA";
    }
    else if (1 == storageClass) {
      return "Standard";
    }
    else if (4 == storageClass) {
      return "ColdArchive";
    }
    else if (5 == storageClass) {
      return "DeepColdArchive";
    }
    return "Unknown";
  }

  public static String toStorageStateName(int storageState) {
    // Cloud codes run 65 to 69; adding 64 gives the matching pending state and adding 128 the
    // processing state, e.g. 67 CLOUD_AR, 131 CLOUD_AR_PENDING, 195 CLOUD_AR_PROCESSING.
    switch (storageState) {
      case 1:
        return "CREATING";
      case 2:
        return "FINALIZED";
      case 65:
        return "CLOUD_STD";
      case 66:
        return "CLOUD_IA";
      case 67:
        return "CLOUD_AR";
      case 68:
        return "CLOUD_COLD_AR";
      case 69:
        return "CLOUD_DEEP_COLD_AR";
      case 129:
        return "CLOUD_STD_PENDING";
      case 130:
        return "CLOUD_IA_PENDING";
      case 131:
        return "CLOUD_AR_PENDING";
      case 132:
        return "CLOUD_COLD_AR_PENDING";
      case 133:
        return "CLOUD_DEEP_COLD_AR_PENDING";
      case 193:
        return "CLOUD_STD_PROCESSING";
      case 194:
        return "CLOUD_IA_PROCESSING";
      case 195:
        return "CLOUD_AR_PROCESSING";
      case 196:
        return "CLOUD_COLD_AR_PROCESSING";
      case 197:
        return "CLOUD_DEEP_COLD_AR_PROCESSING";
      default:
        return "UNKNOWN";
    }
  }

  private static String toVerionState(int versionState, String versionId) {
    // Example: versionId "v1" with state 1 gives "v1 HISTORY".
    if (StringUtils.isNotEmpty(versionId)){
      if (versionState == 0){
        return versionId + " LATEST";
      }else if (versionState == 1){
        return versionId + " HISTORY";
      }else if (versionState == 2){
        return versionId + " DELETEMARKER";
      }else if(versionState == 3){
        return versionId + " HISTORY_DELETEMARKER";
      }
    }
    return "";
  }

  public static String toRestoreStatusName(int restoreStatus) {
    // Code 0 and any unmatched code both give "Unknown".
    if (0 == restoreStatus) {
      return "Unknown";
    }
    else if (1 == restoreStatus) {
      return "Restoring";
    }
    else if (2 == restoreStatus) {
      return "Completed";
    }
    return "Unknown";
  }

  private static Path toPath(String fileName) {
    // A null or empty name gives null, so a status with no symlink keeps a null symlink.
    if (StringUtils.isEmpty(fileName))
    {
      return null;
    }
    Path filePath = new Path(fileName);
    if (!filePath.isAbsolute())
    {
      // Relative names are rooted, e.g. "a/b" becomes "/a/b".
      return new Path("/" + fileName);
    }
    return filePath;
  }

  public List<AclEntry> getAclEntries() {
    return aclEntries;
  }

  public void setAclEntries(List<AclEntry> aclEntries) {
    this.aclEntries = aclEntries;
  }

  public Map<String, byte[]> getXAttrs() {
    return xAttrs;
  }

  public void setXAttrs(Map<String, byte[]> xAttrs) {
    this.xAttrs = xAttrs;
  }

  public List<AclEntry> toAclEntryList(String aclSpec) {
    // The permission-style entries are accepted when parsing; the list is then filtered against
    // this status's permission.
    List<AclEntry> aclEntries = AclEntry.parseAclSpec(aclSpec, true);
    return JindoUtils.filterAclEntry(aclEntries, getPermission());
  }

  public boolean hasAcl() {
    FsPermission permission = getPermission();
    // A status without a permission reports no ACL.
    return permission != null && permission.getAclBit();
  }

  public Map<String, byte[]> toXAttrMap(JdoFileXattrList list) {
    Map<String, byte[]> xAttrs = Maps.newHashMap();
    // A null list yields an empty map, not null.
    if (list == null) return xAttrs;
    for (JdoFileXattr xattr : list.getFileXattrs()) {
      int nameSpace = xattr.getNameSpace();
      // Any namespace code not matched below is treated as USER.
      String ns = "USER";
      if (nameSpace == JdoDefines.JDO_XATTR_NAMESPACE_USER) {
        ns = "USER";
      } else if (nameSpace == JdoDefines.JDO_XATTR_NAMESPACE_TRUSTED) {
        ns = "TRUSTED";
      } else if (nameSpace == JdoDefines.JDO_XATTR_NAMESPACE_SYSTEM) {
        ns = "SYSTEM";
      } else if (nameSpace == JdoDefines.JDO_XATTR_NAMESPACE_SECURITY) {
        ns = "SECURITY";
      } else if (nameSpace == JdoDefines.JDO_XATTR_NAMESPACE_RAW) {
        ns = "RAW";
      }
      // Key is the lower-cased namespace, a dot and the name, e.g. user namespace and name "k"
      // give "user.k".
      String name = StringUtils.toLowerCase(ns) + "." + xattr.getName();
      // A repeated key overwrites the earlier value.
      xAttrs.put(name, xattr.getValue().getBytes());
    }
    return xAttrs;
  }

  public int getStoragePolicy() {
    return storagePolicy;
  }

  public int getFsState() { return fsState; }

  public String getStoragePolicyName() {
    return toStoragePolicyName(this.storagePolicy);
  }

  public String getFsStateName() { return toFsStateName(this.fsState); }

  public static String toStoragePolicyName(int storagePolicy) {
    switch (storagePolicy) {
      case JdoDefines.JDO_STORAGE_POLICY_UNSPECIFIED: return "UNSPECIFIED";
      case JdoDefines.JDO_STORAGE_POLICY_COLD: return "COLD";
      case JdoDefines.JDO_STORAGE_POLICY_WARM: return "WARM";
      case JdoDefines.JDO_STORAGE_POLICY_HOT: return "HOT";
      case JdoDefines.JDO_STORAGE_POLICY_ONE_SSD: return "ONE_SSD";
      case JdoDefines.JDO_STORAGE_POLICY_ALL_SSD: return "ALL_SSD";
      case JdoDefines.JDO_STORAGE_POLICY_LAZY_PERSIST: return "LAZY_PERSIST";
      case JdoDefines.JDO_STORAGE_POLICY_CLOUD_STD: return "CLOUD_STD";
      case JdoDefines.JDO_STORAGE_POLICY_CLOUD_IA: return "CLOUD_IA";
      case JdoDefines.JDO_STORAGE_POLICY_CLOUD_AR: return "CLOUD_AR";
      case JdoDefines.JDO_STORAGE_POLICY_CLOUD_COLD_AR: return "CLOUD_COLD_AR";
      // Every unmatched value, unknown codes included, is reported as PROVIDED.
      default: return "PROVIDED";
    }
  }

  public static String toFsStateName(int fsState) {
    // Covers the same base and cloud codes as toStorageStateName but not the pending or processing
    // ones, which give UNKNOWN here.
    switch (fsState) {
      case 1: return "CREATING";
      case 2: return "FINALIZED";
      case 65: return "CLOUD_STD";
      case 66: return "CLOUD_IA";
      case 67: return "CLOUD_AR";
      case 68: return "CLOUD_COLD_AR";
      case 69: return "CLOUD_DEEP_COLD_AR";
      default: return "UNKNOWN";
    }
  }
}
