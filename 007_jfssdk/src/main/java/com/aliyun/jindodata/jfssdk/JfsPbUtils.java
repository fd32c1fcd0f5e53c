/*
 * Converts between the core protocol message objects and the SDK's public Jfs model objects, in
 * both directions, using stateless static methods. Reply-side methods map numeric codes from
 * JdoDefines to enums, copy fields one by one, and build lists or maps from message arrays by
 * calling the matching single-element converter for each item. Request-side methods named toJdo*
 * build message objects and arrays from model lists and maps. The class also turns native error
 * codes into Java exceptions, strips a leading prefix from error text, and rebuilds file checksums
 * from hex digests. Null and empty input is handled per method, and the methods do not all handle
 * it the same way.
 */
package com.aliyun.jindodata.jfssdk;

import com.aliyun.jindodata.jfssdk.core.api.JdoDefines;
import com.aliyun.jindodata.jfssdk.core.api.JdoErrors;
import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileAclEntry;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileAclEntryList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileAclPermission;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileAclStatus;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileChecksumResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileGetAclStatusReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileStatusExtendedInfoResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileStatusList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileStatusResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileUserGroupsMapping;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileUserGroupsMappingList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileXattr;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileXattrList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetContentSummaryReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitBatchImportReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInnerFileStatusList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInnerFileStatusResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsJobProgressResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsJobProgressResultList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUserList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsStoragePolicyInfoResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsStringKeyValuePair;
import com.aliyun.jindodata.jfssdk.core.protos.JfsStringKeyValuePairList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no fields and no instance state, so every method is static and can be called in any order
 * from any thread that owns its arguments.
 */
public class JfsPbUtils {
    /**
     * A null list, or a list whose file array is null, gives an empty array rather than null.
     * Otherwise the result has one slot per input element, in the same order, and a null element
     * becomes a null slot through toJfsFileStatus.
     */
    public static JfsFileStatus[] toJfsFileStatuses(JfsFileStatusList jdoFileStatusList) {
        if (jdoFileStatusList == null || jdoFileStatusList.getFiles() == null) {
            return new JfsFileStatus[0];
        }
        JfsFileStatusResult[] jdoFileStatuses = jdoFileStatusList.getFiles();
        JfsFileStatus[] fileStatuses = new JfsFileStatus[jdoFileStatuses.length];
        for (int i = 0; i < jdoFileStatuses.length; i++) {
            fileStatuses[i] = toJfsFileStatus(jdoFileStatuses[i]);
        }
        return fileStatuses;
    }

    /**
     * Works like toJfsFileStatuses but converts the inner status messages. These may also carry
     * extended info, so each one goes through toJfsExtendedFileStatus, and the result keeps the
     * input length and order.
     */
    public static JfsExtendedFileStatus[] toJfsExtendedFileStatuses(JfsInnerFileStatusList jfsFileStatusList) {
        if (jfsFileStatusList == null || jfsFileStatusList.getFiles() == null) {
            return new JfsExtendedFileStatus[0];
        }
        JfsInnerFileStatusResult[] jfsFileStatuses = jfsFileStatusList.getFiles();
        JfsExtendedFileStatus[] fileStatuses = new JfsExtendedFileStatus[jfsFileStatuses.length];
        for (int i = 0; i < jfsFileStatuses.length; i++) {
            fileStatuses[i] = toJfsExtendedFileStatus(jfsFileStatuses[i]);
        }
        return fileStatuses;
    }

    /**
     * Copies every scalar field across. File type, storage state and storage policy arrive as int
     * codes and are mapped to enums here, and any code the switches do not list falls back to
     * UNKNOWN or UNSPECIFIED. A null input returns null.
     */
    public static JfsFileStatus toJfsFileStatus(JfsFileStatusResult jdoFileStatus) {
        if (jdoFileStatus == null) {
            return null;
        }
        JfsFileStatus fileStatus = new JfsFileStatus();
        fileStatus.setFileType(toJfsFileType(jdoFileStatus.getFileType()));
        fileStatus.setFileId(jdoFileStatus.getFileId());
        fileStatus.setParentId(jdoFileStatus.getParentId());
        fileStatus.setLength(jdoFileStatus.getLength());
        fileStatus.setPath(jdoFileStatus.getPath());
        fileStatus.setOwner(jdoFileStatus.getOwner());
        fileStatus.setGroup(jdoFileStatus.getGroup());
        fileStatus.setMtime(jdoFileStatus.getMtime());
        fileStatus.setAtime(jdoFileStatus.getAtime());
        fileStatus.setStorageState(toJfsStorageState(jdoFileStatus.getStorageState()));
        fileStatus.setVersionId(jdoFileStatus.getVersionId());
        fileStatus.setSymlink(jdoFileStatus.getSymlink());
        fileStatus.setBlockSize(jdoFileStatus.getBlockSize());
        fileStatus.setPermission(jdoFileStatus.getPermission());
        fileStatus.setStoragePolicy(toJfsStoragePolicy(jdoFileStatus.getStoragePolicy()));
        fileStatus.setFsState(jdoFileStatus.getFsState());
        fileStatus.setBlockReplication(jdoFileStatus.getBlockReplication());
        fileStatus.setAclBit(jdoFileStatus.getAclBit());
        fileStatus.setAclSpec(jdoFileStatus.getAclSpec());
        // The xattr container and its array may each be null. Both cases give an empty array, so
        // callers of getXAttrs on the result never see null from this path.
        JfsFileXattr[] jdoFileXAttrs = jdoFileStatus.getXAttrs() == null ? null : jdoFileStatus.getXAttrs().getFileXattrs();
        JfsFileXAttr[] xAttrs = jdoFileXAttrs == null ? new JfsFileXAttr[0] : new JfsFileXAttr[jdoFileXAttrs.length];
        if (jdoFileXAttrs != null) {
            for (int i = 0; i < jdoFileXAttrs.length; i++) {
                xAttrs[i] = toJfsFileXAttr(jdoFileXAttrs[i]);
            }
        }
        fileStatus.setXAttrs(xAttrs);
        return fileStatus;
    }

    /**
     * Fills the same base fields as toJfsFileStatus and in the same way. It then adds the extended
     * info block only when the message's present flag is set, so a status without that flag keeps
     * whatever extended info the new object starts with.
     */
    public static JfsExtendedFileStatus toJfsExtendedFileStatus(JfsInnerFileStatusResult jfsFileStatus) {
        if (jfsFileStatus == null) {
            return null;
        }
        JfsExtendedFileStatus fileStatus = new JfsExtendedFileStatus();
        fileStatus.setFileType(toJfsFileType(jfsFileStatus.getFileType()));
        fileStatus.setFileId(jfsFileStatus.getFileId());
        fileStatus.setParentId(jfsFileStatus.getParentId());
        fileStatus.setLength(jfsFileStatus.getLength());
        fileStatus.setPath(jfsFileStatus.getPath());
        fileStatus.setOwner(jfsFileStatus.getOwner());
        fileStatus.setGroup(jfsFileStatus.getGroup());
        fileStatus.setMtime(jfsFileStatus.getMtime());
        fileStatus.setAtime(jfsFileStatus.getAtime());
        fileStatus.setStorageState(toJfsStorageState(jfsFileStatus.getStorageState()));
        fileStatus.setVersionId(jfsFileStatus.getVersionId());
        fileStatus.setSymlink(jfsFileStatus.getSymlink());
        fileStatus.setBlockSize(jfsFileStatus.getBlockSize());
        fileStatus.setPermission(jfsFileStatus.getPermission());
        fileStatus.setStoragePolicy(toJfsStoragePolicy(jfsFileStatus.getStoragePolicy()));
        fileStatus.setFsState(jfsFileStatus.getFsState());
        fileStatus.setBlockReplication(jfsFileStatus.getBlockReplication());
        fileStatus.setAclBit(jfsFileStatus.getAclBit());
        fileStatus.setAclSpec(jfsFileStatus.getAclSpec());
        JfsFileXattr[] jdoFileXAttrs = jfsFileStatus.getXAttrs() == null ? null : jfsFileStatus.getXAttrs().getFileXattrs();
        JfsFileXAttr[] xAttrs = jdoFileXAttrs == null ? new JfsFileXAttr[0] : new JfsFileXAttr[jdoFileXAttrs.length];
        if (jdoFileXAttrs != null) {
            for (int i = 0; i < jdoFileXAttrs.length; i++) {
                xAttrs[i] = toJfsFileXAttr(jdoFileXAttrs[i]);
            }
        }
        fileStatus.setXAttrs(xAttrs);
        // The present flags, not null checks, decide whether the nested result is read. Storage
        // convert time is always copied once the block exists.
        if (jfsFileStatus.getExtendedInfoPresent()) {
            JfsFileStatusExtendedInfoResult extendedInfoResult = jfsFileStatus.getExtendedInfo();
            fileStatus.setExtendedInfo(new JfsExtendedFileStatus.JfsFileStatusExtendedInfo());
            fileStatus.getExtendedInfo().setStorageConvertTime(extendedInfoResult.getStorageConvertTime());
            // The storage policy info object is created only under its own present flag. An
            // extended block can therefore exist with no storage policy info, and only restore
            // days is copied into it.
            if (extendedInfoResult.getStoragePolicyInfoPresent()) {
                JfsStoragePolicyInfoResult storagePolicyInfo = extendedInfoResult.getStoragePolicyInfo();
                fileStatus.getExtendedInfo().setStoragePolicyInfo(new JfsStoragePolicyInfo());
                fileStatus.getExtendedInfo().getStoragePolicyInfo().setRestoreDays(storagePolicyInfo.getRestoreDays());
            }
        }
        return fileStatus;
    }

    /**
     * The unknown code and any unlisted code both give UNKNOWN, so a caller cannot tell an
     * explicit unknown from an unexpected value.
     */
    public static JfsFileType toJfsFileType(int fileType) {
        switch (fileType) {
            case JdoDefines.JDO_FILE_TYPE_UNKNOWN:
                return JfsFileType.UNKNOWN;
            case JdoDefines.JDO_FILE_TYPE_DIRECTORY:
                return JfsFileType.DIRECTORY;
            case JdoDefines.JDO_FILE_TYPE_FILE:
                return JfsFileType.FILE;
            case JdoDefines.JDO_FILE_TYPE_SYMLINK:
                return JfsFileType.SYMLINK;
            default:
                return JfsFileType.UNKNOWN;
        }
    }

    /**
     * Any code not listed here gives UNSPECIFIED, the same enum that the explicit unspecified code
     * gives.
     */
    public static JfsStoragePolicy toJfsStoragePolicy(int storagePolicy) {
        switch (storagePolicy) {
            case JdoDefines.JDO_STORAGE_POLICY_PROVIDED:
                return JfsStoragePolicy.PROVIDED;
            case JdoDefines.JDO_STORAGE_POLICY_UNSPECIFIED:
                return JfsStoragePolicy.UNSPECIFIED;
            case JdoDefines.JDO_STORAGE_POLICY_COLD:
                return JfsStoragePolicy.COLD;
            case JdoDefines.JDO_STORAGE_POLICY_WARM:
                return JfsStoragePolicy.WARM;
            case JdoDefines.JDO_STORAGE_POLICY_HOT:
                return JfsStoragePolicy.HOT;
            case JdoDefines.JDO_STORAGE_POLICY_ALL_SSD:
                return JfsStoragePolicy.ALL_SSD;
            case JdoDefines.JDO_STORAGE_POLICY_ONE_SSD:
                return JfsStoragePolicy.ONE_SSD;
            case JdoDefines.JDO_STORAGE_POLICY_LAZY_PERSIST:
                return JfsStoragePolicy.LAZY_PERSIST;
            case JdoDefines.JDO_STORAGE_POLICY_CLOUD_AR:
                return JfsStoragePolicy.CLOUD_AR;
            case JdoDefines.JDO_STORAGE_POLICY_CLOUD_STD:
                return JfsStoragePolicy.CLOUD_STD;
            case JdoDefines.JDO_STORAGE_POLICY_CLOUD_IA:
                return JfsStoragePolicy.CLOUD_IA;
            case JdoDefines.JDO_STORAGE_POLICY_CLOUD_COLD_AR:
                return JfsStoragePolicy.CLOUD_COLD_AR;
            case JdoDefines.JDO_STORAGE_POLICY_CLOUD_DEEP_COLD_AR:
                return JfsStoragePolicy.CLOUD_DEEP_COLD_AR;
            case JdoDefines.JDO_STORAGE_POLICY_CLOUD_AR_RESTORED:
                return JfsStoragePolicy.CLOUD_AR_RESTORED;
            case JdoDefines.JDO_STORAGE_POLICY_CLOUD_COLD_AR_RESTORED:
                return JfsStoragePolicy.CLOUD_COLD_AR_RESTORED;
            case JdoDefines.JDO_STORAGE_POLICY_CLOUD_DEEP_COLD_AR_RESTORED:
                return JfsStoragePolicy.CLOUD_DEEP_COLD_AR_RESTORED;
            default:
                return JfsStoragePolicy.UNSPECIFIED;
        }
    }

    /**
     * Maps each listed storage state code to the enum constant of the same name. The unknown code
     * and any unlisted code both give UNKNOWN.
     */
    public static JfsStorageState toJfsStorageState(int storageState) {
        switch (storageState) {
            case JdoDefines.JDO_STORAGE_STATE_UNKNOWN:
                return JfsStorageState.UNKNOWN;
            case JdoDefines.JDO_STORAGE_STATE_CREATING:
                return JfsStorageState.CREATING;
            case JdoDefines.JDO_STORAGE_STATE_FINALIZED:
                return JfsStorageState.FINALIZED;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_STD:
                return JfsStorageState.CLOUD_STD;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_IA:
                return JfsStorageState.CLOUD_IA;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_AR:
                return JfsStorageState.CLOUD_AR;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_COLD_AR:
                return JfsStorageState.CLOUD_COLD_AR;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR:
                return JfsStorageState.CLOUD_DEEP_COLD_AR;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_AR_RESTORED:
                return JfsStorageState.CLOUD_AR_RESTORED;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_COLD_AR_RESTORED:
                return JfsStorageState.CLOUD_COLD_AR_RESTORED;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_RESTORED:
                return JfsStorageState.CLOUD_DEEP_COLD_AR_RESTORED;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_STD_PENDING:
                return JfsStorageState.CLOUD_STD_PENDING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_IA_PENDING:
                return JfsStorageState.CLOUD_IA_PENDING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_AR_PENDING:
                return JfsStorageState.CLOUD_AR_PENDING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_COLD_AR_PENDING:
                return JfsStorageState.CLOUD_COLD_AR_PENDING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_PENDING:
                return JfsStorageState.CLOUD_DEEP_COLD_AR_PENDING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_AR_RESTORED_PENDING:
                return JfsStorageState.CLOUD_AR_RESTORED_PENDING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_COLD_AR_RESTORED_PENDING:
                return JfsStorageState.CLOUD_COLD_AR_RESTORED_PENDING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_RESTORED_PENDING:
                return JfsStorageState.CLOUD_DEEP_COLD_AR_RESTORED_PENDING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_STD_PROCESSING:
                return JfsStorageState.CLOUD_STD_PROCESSING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_IA_PROCESSING:
                return JfsStorageState.CLOUD_IA_PROCESSING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_AR_PROCESSING:
                return JfsStorageState.CLOUD_AR_PROCESSING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_COLD_AR_PROCESSING:
                return JfsStorageState.CLOUD_COLD_AR_PROCESSING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_PROCESSING:
                return JfsStorageState.CLOUD_DEEP_COLD_AR_PROCESSING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_AR_RESTORED_PROCESSING:
                return JfsStorageState.CLOUD_AR_RESTORED_PROCESSING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_COLD_AR_RESTORED_PROCESSING:
                return JfsStorageState.CLOUD_COLD_AR_RESTORED_PROCESSING;
            case JdoDefines.JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_RESTORED_PROCESSING:
                return JfsStorageState.CLOUD_DEEP_COLD_AR_RESTORED_PROCESSING;
            default:
                return JfsStorageState.UNKNOWN;
        }
    }

    /**
     * Copies type, permission, name and scope unchanged. A null entry gives null, and a caller
     * building a list keeps that null as an element.
     */
    public static JfsAclEntry toJfsAclEntry(JfsFileAclEntry aclEntry) {
        if (aclEntry == null) {
            return null;
        }
        JfsAclEntry entry = new JfsAclEntry();
        entry.setAclEntryType(aclEntry.getAclEntryType());
        entry.setAclPermission(aclEntry.getAclPermission());
        entry.setName(aclEntry.getName());
        entry.setAclEntryScope(aclEntry.getAclEntryScope());
        return entry;
    }

    /**
     * Builds the status from the ACL status message. Unlike the reply overload, it computes the
     * permission from the separate permission parts instead of reading one packed value.
     */
    public static JfsAclStatus toJfsAclStatus(JfsFileAclStatus aclStatus) {
        if (aclStatus == null) {
            return null;
        }
        JfsAclStatus status = new JfsAclStatus();
        status.setOwner(aclStatus.getOwner());
        status.setOwnerGroup(aclStatus.getOwnerGroup());
        status.setStickyBit(aclStatus.getStickyBit());
        status.setAclBit(aclStatus.getAclBit());
        JfsFileAclPermission aclPermission = aclStatus.getPermission();
        // Packs the permission into mode bits: the sticky bit goes to 0x200, the user bits are
        // shifted left by 6, the group bits by 3, and the other bits stay in place. For example,
        // user 7, group 5, other 5 with no sticky bit gives 448 + 40 + 5 = 493, which is octal
        // 0755.
        int permission = (aclPermission.getStickyBit() ? 0x200 : 0) |
                (aclPermission.getUserPermission() << 6) |
                (aclPermission.getGroupPermission() << 3) |
                (aclPermission.getOtherPermission());
        status.setPermission((short) permission);
        // The entry list is always set and is never null. It is empty when the message has no
        // entry list or no entry array.
        List<JfsAclEntry> entries = new ArrayList<>();
        if (aclStatus.getAclEntryList() != null && aclStatus.getAclEntryList().getAclEntries() != null) {
            JfsFileAclEntry[] aclEntries = aclStatus.getAclEntryList().getAclEntries();
            for (JfsFileAclEntry aclEntry: aclEntries) {
                entries.add(toJfsAclEntry(aclEntry));
            }
        }
        status.setAclEntryList(entries);
        return status;
    }

    /**
     * Same output as the other overload, but built from a get-ACL reply. Here the owner group
     * comes from getGroup and the permission is already packed, so it is copied as is.
     */
    public static JfsAclStatus toJfsAclStatus(JfsFileGetAclStatusReply aclStatus) {
        if (aclStatus == null) {
            return null;
        }
        JfsAclStatus status = new JfsAclStatus();
        status.setOwner(aclStatus.getOwner());
        status.setOwnerGroup(aclStatus.getGroup());
        status.setStickyBit(aclStatus.getStickyBit());
        status.setAclBit(aclStatus.getAclBit());
        status.setPermission(aclStatus.getPermission());
        List<JfsAclEntry> entries = new ArrayList<>();
        if (aclStatus.getAclEntryList() != null && aclStatus.getAclEntryList().getAclEntries() != null) {
            JfsFileAclEntry[] aclEntries = aclStatus.getAclEntryList().getAclEntries();
            for (JfsFileAclEntry aclEntry: aclEntries) {
                entries.add(toJfsAclEntry(aclEntry));
            }
        }
        status.setAclEntryList(entries);
        return status;
    }

    /**
     * Copies namespace, name and value without mapping them. There is no null check, so callers
     * must pass a non-null element.
     */
    public static JfsFileXAttr toJfsFileXAttr(JfsFileXattr jdoFileXAttr) {
        JfsFileXAttr attr = new JfsFileXAttr();
        attr.setNameSpace(jdoFileXAttr.getNameSpace());
        attr.setName(jdoFileXAttr.getName());
        attr.setValue(jdoFileXAttr.getValue());
        return attr;
    }

    /**
     * Returns null for a null list and an empty map for a missing or empty array. Null elements
     * are skipped.
     */
    public static Map<String, byte[]> toJfsFileXAttrMap(JfsFileXattrList xattrList) {
        if (xattrList == null) {
            return null;
        }
        Map<String, byte[]> result = new HashMap<>();
        if (xattrList.getFileXattrs() == null || xattrList.getFileXattrs().length == 0) {
            return result;
        }
        JfsFileXattr[] xattrs = xattrList.getFileXattrs();
        for (JfsFileXattr xattr : xattrs) {
            if (xattr != null) {
                String ns;
                // An unlisted namespace code is treated as USER, so its attribute is keyed under
                // the user prefix.
                switch (xattr.getNameSpace()) {
                    case JdoDefines.JDO_XATTR_NAMESPACE_RAW:
                        ns = "RAW";
                        break;
                    case JdoDefines.JDO_XATTR_NAMESPACE_SYSTEM:
                        ns = "SYSTEM";
                        break;
                    case JdoDefines.JDO_XATTR_NAMESPACE_SECURITY:
                        ns = "SECURITY";
                        break;
                    case JdoDefines.JDO_XATTR_NAMESPACE_TRUSTED:
                        ns = "TRUSTED";
                        break;
                    case JdoDefines.JDO_XATTR_NAMESPACE_USER:
                        ns = "USER";
                        break;
                    default:
                        ns = "USER";
                        break;
                }
                // The key is the lower-cased namespace, a dot, then the attribute name. For
                // example, the security namespace with name acl gives the key security.acl. Two
                // attributes with the same key leave only the later value, because put replaces
                // the earlier one.
                String name = ns.toLowerCase() + "." + xattr.getName();
                // The value string is turned into bytes with String.getBytes(), which uses the
                // platform default charset.
                result.put(name, xattr.getValue().getBytes());
            }
        }
        return result;
    }

    /**
     * Collects the value of each attribute, in order, not its name. A null list gives null, and a
     * missing or empty array gives an empty list.
     */
    public static List<String> toJfsFileXAttrList(JfsFileXattrList xattrList) {
        if(xattrList == null){
            return null;
        }
        List<String> result = new ArrayList<>();
        if (xattrList.getFileXattrs() == null || xattrList.getFileXattrs().length == 0) {
            return result;
        }
        JfsFileXattr[] xattrs = xattrList.getFileXattrs();
        for (JfsFileXattr xattr: xattrs) {
            result.add(xattr.getValue());
        }
        return result;
    }

    /**
     * Copies path, length, counts and quotas one to one. The reply's dir count becomes the
     * directory count.
     */
    public static JfsContentSummary toJfsContentSummary(JfsGetContentSummaryReply jdoContentSummary) {
        if (jdoContentSummary == null) {
            return null;
        }
        JfsContentSummary summary = new JfsContentSummary();
        summary.setPath(jdoContentSummary.getPath());
        summary.setLength(jdoContentSummary.getLength());
        summary.setFileCount(jdoContentSummary.getFileCount());
        summary.setDirectoryCount(jdoContentSummary.getDirCount());
        summary.setQuota(jdoContentSummary.getQuota());
        summary.setSpaceConsumed(jdoContentSummary.getSpaceConsumed());
        summary.setSpaceQuota(jdoContentSummary.getSpaceQuota());
        return summary;
    }

    /**
     * Copies the job id and the three locations from the batch-import reply, or returns null for a
     * null reply.
     */
    public static JfsBatchImportInfo toJfsBatchImportInfo(JfsInitBatchImportReply jdoReply) {
        if (jdoReply == null) {
            return null;
        }
        JfsBatchImportInfo info = new JfsBatchImportInfo();
        info.setJobId(jdoReply.getJobId());
        info.setManifestLocation(jdoReply.getManifestLocation());
        info.setErrInfoLocation(jdoReply.getErrInfoLocation());
        info.setDataLocation(jdoReply.getDataLocation());
        return info;
    }

    /**
     * Copies every job field unchanged, and a null job gives null. This is used per element by
     * toJfsJobProgressInfoList.
     */
    public static JfsJobProgressInfo toJfsJobProgressInfo(JfsJobProgressResult jdoJob) {
        if (jdoJob == null) {
            return null;
        }
        JfsJobProgressInfo info = new JfsJobProgressInfo();
        info.setJobId(jdoJob.getJobId());
        info.setType(jdoJob.getType());
        info.setStage(jdoJob.getStage());
        info.setProgress(jdoJob.getProgress());
        info.setCreateTime(jdoJob.getCreateTime());
        info.setFinishTime(jdoJob.getFinishTime());
        info.setDetail(jdoJob.getDetail());
        info.setState(jdoJob.getState());
        info.setMessage(jdoJob.getMessage());
        return info;
    }

    /**
     * A null list or a null job array gives an empty, non-null list, unlike the proxy-user and
     * user-group list converters, which return null for a null list. The capacity is preset to the
     * array length because exactly one entry is added per job.
     */
    public static List<JfsJobProgressInfo> toJfsJobProgressInfoList(JfsJobProgressResultList jdoProgressInfoList) {
        if (jdoProgressInfoList == null || jdoProgressInfoList.getJobs() == null) {
            return new ArrayList<>();
        }
        JfsJobProgressResult[] jdoJobs = jdoProgressInfoList.getJobs();
        List<JfsJobProgressInfo> jobs = new ArrayList<>(jdoJobs.length);
        for (final JfsJobProgressResult jdoJob: jdoJobs) {
            jobs.add(toJfsJobProgressInfo(jdoJob));
        }
        return jobs;
    }

    /**
     * Copies only the job id and data location from the reply.
     */
    public static JfsDumpInventoryInfo toJfsDumpInventoryInfo(JfsDumpInventoryReply jdoReply) {
        if (jdoReply == null) {
            return null;
        }
        JfsDumpInventoryInfo info = new JfsDumpInventoryInfo();
        info.setJobId(jdoReply.getJobId());
        info.setDataLocation(jdoReply.getDataLocation());
        return info;
    }

    /**
     * The parameter uses the fully qualified message class because the public model class in this
     * package has the same simple name.
     */
    public static JfsProxyUser toJfsProxyUser(com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUser jdoProxyUser) {
        if (jdoProxyUser == null) {
            return null;
        }
        JfsProxyUser proxyUser = new JfsProxyUser();
        proxyUser.setProxyUser(jdoProxyUser.getProxyUser());
        proxyUser.setUsers(jdoProxyUser.getUsers());
        proxyUser.setGroups(jdoProxyUser.getGroups());
        proxyUser.setHosts(jdoProxyUser.getHosts());
        return proxyUser;
    }

    /**
     * A null list gives null, while a list with a null array gives an empty list. Each element
     * goes through toJfsProxyUser, so null elements stay null.
     */
    public static List<JfsProxyUser> toJfsProxyUserList(JfsProxyUserList jdoProxyUserList) {
        if (jdoProxyUserList == null) {
            return null;
        }
        com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUser[] jdoProxyUsers = jdoProxyUserList.getProxyUsers();
        List<JfsProxyUser> proxyUsers = new ArrayList<>();
        if (jdoProxyUsers == null) {
            return proxyUsers;
        }
        for (final com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUser jdoProxyUser: jdoProxyUsers) {
            proxyUsers.add(toJfsProxyUser(jdoProxyUser));
        }
        return proxyUsers;
    }

    /**
     * Copies the user and its groups, or returns null for null input.
     */
    public static JfsUserGroupsMapping toJfsUserGroupsMapping(JfsFileUserGroupsMapping jdoUgm) {
        if (jdoUgm == null) {
            return null;
        }
        JfsUserGroupsMapping ugm = new JfsUserGroupsMapping();
        ugm.setUser(jdoUgm.getUser());
        ugm.setGroups(jdoUgm.getGroups());
        return ugm;
    }

    /**
     * Has the same null rules as toJfsProxyUserList: null for a null list, empty for a null array,
     * and element order kept.
     */
    public static List<JfsUserGroupsMapping> toJfsUserGroupsMappingList(JfsFileUserGroupsMappingList jdoUgmList) {
        if (jdoUgmList == null) {
            return null;
        }
        List<JfsUserGroupsMapping> ugms = new ArrayList<>();
        JfsFileUserGroupsMapping[] jdoUgms = jdoUgmList.getUserGroupsMappings();
        if (jdoUgms == null) {
            return ugms;
        }
        for (JfsFileUserGroupsMapping jdoUgm: jdoUgms) {
            ugms.add(toJfsUserGroupsMapping(jdoUgm));
        }
        return ugms;
    }

    /**
     * A null list gives null and a null pair array gives an empty map. When the same key appears
     * more than once, the later pair's value wins.
     */
    public static Map<String, String> toKeyValueMap(JfsStringKeyValuePairList jdoPairList) {
        if (jdoPairList == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        com.aliyun.jindodata.jfssdk.core.protos.JfsStringKeyValuePair[] pairs = jdoPairList.getPairs();
        if (pairs == null) {
            return map;
        }
        for (final com.aliyun.jindodata.jfssdk.core.protos.JfsStringKeyValuePair pair: pairs) {
            map.put(pair.getKey(), pair.getValue());
        }
        return map;
    }

    /**
     * Picks the CRC type first, then uses the checksum mode to choose which checksum class to
     * build. Any mode other than 1 or 0 gives null.
     */
    public static JfsFileChecksum toJfsFileCheckSum(JfsFileChecksumResult replyCheckSum) throws IOException {
        if (replyCheckSum == null) {
            return null;
        }
        JfsFileCrcType crcType;
        // A CRC type code not listed here defaults to CRC32C, the same result as the explicit
        // CRC32C code.
        switch (replyCheckSum.getCrcType()) {
            case JdoDefines.JDO_CRC_CRC32C_POLYNOMIAL:
                crcType = JfsFileCrcType.CRC32C;
                break;
            case JdoDefines.JDO_CRC_CRC32_ZLIB_POLYNOMIAL:
                crcType = JfsFileCrcType.CRC32;
                break;
            default:
                crcType = JfsFileCrcType.CRC32C;
                break;
        }
        switch (replyCheckSum.getCheckSumMode()) {
            // Mode 1 passes the CRC value, the type and the bytes per CRC straight to the
            // composite checksum.
            case 1:
                return new JfsCompositeCrcFileChecksum(replyCheckSum.getCrc(), crcType, replyCheckSum.getBytesPerCrc());
            case 0:
                // Mode 0 reads the MD5 as a hex string and turns it into raw bytes through
                // decodeHex, two characters per byte, before wrapping it as the MD5 hash.
                String md5Hex = replyCheckSum.getMd5();
                byte[] crcByteBuffer = decodeHex(md5Hex);
                JfsMD5MD5CRC32FileChecksum.MD5Hash fileMD5 = new JfsMD5MD5CRC32FileChecksum.MD5Hash(crcByteBuffer);
                // When the bytes per CRC is 0, CRCs per block is forced to 0 as well and the
                // reply's value is ignored. Otherwise both values come from the reply.
                if (replyCheckSum.getBytesPerCrc() == 0) {
                    return new JfsMD5MD5CRC32FileChecksum(crcType, 0, 0L, fileMD5);
                } else {
                    return new JfsMD5MD5CRC32FileChecksum(crcType, replyCheckSum.getBytesPerCrc(), replyCheckSum.getCrcPerBlock(), fileMD5);
                }
            default:
                return null;
        }
    }

    /**
     * Does the reverse of toJfsAclEntry, copying scope, type, name and permission into a new
     * message. A null entry gives null.
     */
    public static JfsFileAclEntry toJdoAclEntry(JfsAclEntry aclEntry) {
        if (aclEntry == null) {
            return null;
        }
        JfsFileAclEntry jdoAclEntry = new JfsFileAclEntry();
        jdoAclEntry.setAclEntryScope(aclEntry.getAclEntryScope());
        jdoAclEntry.setAclEntryType(aclEntry.getAclEntryType());
        jdoAclEntry.setName(aclEntry.getName());
        jdoAclEntry.setAclPermission(aclEntry.getAclPermission());
        return jdoAclEntry;
    }

    /**
     * A null spec gives null, not an empty list. The array keeps the spec's order, and a null
     * element stays null.
     */
    public static JfsFileAclEntryList toJdoAclEntryList(List<JfsAclEntry> aclSpec) {
        if (aclSpec == null) {
            return null;
        }
        JfsFileAclEntry[] jdoAclEntries = new JfsFileAclEntry[aclSpec.size()];
        for (int i = 0; i < aclSpec.size(); i++) {
            jdoAclEntries[i] = toJdoAclEntry(aclSpec.get(i));
        }
        JfsFileAclEntryList list = new JfsFileAclEntryList();
        list.setAclEntries(jdoAclEntries);
        return list;
    }

    /**
     * Fills a new protocol proxy-user message from the model object, field by field.
     */
    public static com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUser toJdoProxyUser(JfsProxyUser proxyUser) {
        if (proxyUser == null) {
            return null;
        }
        com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUser jdoProxyUser = new com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUser();
        jdoProxyUser.setProxyUser(proxyUser.getProxyUser());
        jdoProxyUser.setUsers(proxyUser.getUsers());
        jdoProxyUser.setGroups(proxyUser.getGroups());
        jdoProxyUser.setHosts(proxyUser.getHosts());
        return jdoProxyUser;
    }

    /**
     * A null list gives null. Otherwise the array has one converted slot per element, in list
     * order.
     */
    public static JfsProxyUserList toJdoProxyUserList(List<JfsProxyUser> proxyUsers) {
        if (proxyUsers == null) {
            return null;
        }
        com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUser[] jdoProxyUsers = new com.aliyun.jindodata.jfssdk.core.protos.JfsProxyUser[proxyUsers.size()];
        for (int i = 0; i < proxyUsers.size(); i++) {
            jdoProxyUsers[i] = toJdoProxyUser(proxyUsers.get(i));
        }
        JfsProxyUserList list = new JfsProxyUserList();
        list.setProxyUsers(jdoProxyUsers);
        return list;
    }

    /**
     * Copies the user and its groups into a new message, or returns null for null input.
     */
    public static JfsFileUserGroupsMapping toJdoUserGroupsMapping(JfsUserGroupsMapping ugm) {
        if (ugm == null) {
            return null;
        }
        JfsFileUserGroupsMapping jdoUgm = new JfsFileUserGroupsMapping();
        jdoUgm.setUser(ugm.getUser());
        jdoUgm.setGroups(ugm.getGroups());
        return jdoUgm;
    }

    /**
     * Follows the same null and ordering rules as toJdoProxyUserList.
     */
    public static JfsFileUserGroupsMappingList toJdoUserGroupsMappingList(List<JfsUserGroupsMapping> ugms) {
        if (ugms == null) {
            return null;
        }
        JfsFileUserGroupsMapping[] jdoUgms = new JfsFileUserGroupsMapping[ugms.size()];
        for (int i = 0; i < ugms.size(); i++) {
            jdoUgms[i] = toJdoUserGroupsMapping(ugms.get(i));
        }
        JfsFileUserGroupsMappingList list = new JfsFileUserGroupsMappingList();
        list.setUserGroupsMappings(jdoUgms);
        return list;
    }

    /**
     * The array is sized from kv.size() and filled by a running index as the map is iterated. The
     * pair order therefore follows the map's own iteration order, which for a HashMap is not
     * insertion order. A null map gives null.
     */
    public static JfsStringKeyValuePairList toJdoStringKeyValuePairList(Map<String, String> kv) {
        if (kv == null) {
            return null;
        }
        JfsStringKeyValuePairList list = new JfsStringKeyValuePairList();
        JfsStringKeyValuePair[] pairs = new JfsStringKeyValuePair[kv.size()];
        int count = 0;
        for (final Map.Entry<String, String> entry: kv.entrySet()) {
            JfsStringKeyValuePair pair = new JfsStringKeyValuePair();
            pair.setKey(entry.getKey());
            pair.setValue(entry.getValue());
            pairs[count++] = pair;
        }
        list.setPairs(pairs);
        return list;
    }

    /**
     * Strips the message prefix first, then picks the exception type by error code.
     * File-not-found, already-exists and the default case are returned. Access-control and
     * illegal-config codes are thrown from here as unchecked exceptions, so callers get no return
     * value in those cases.
     */
    public static java.io.IOException toExportException(JdoException jdoException){
        java.io.IOException exception;
        String errorMessage = trimErrMsg(jdoException.getErrorMsg());
        switch (jdoException.getErrorCode()){
            case JdoErrors.JDO_FILE_NOT_FOUND_ERROR:
                exception = new FileNotFoundException(errorMessage);
                break;
            case JdoErrors.JDO_ACCESS_CONTROL_ERROR:
                // AccessControlException is a SecurityException and so unchecked, which is why it
                // is thrown directly instead of being returned as an IOException.
                throw new java.security.AccessControlException(errorMessage);
            case JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR:
                exception = new java.nio.file.FileAlreadyExistsException(errorMessage);
                break;
            case JdoErrors.JDO_CLIENT_ILLEGAL_CONF_ERROR:
                // IllegalArgumentException cannot be returned as an IOException, so it is thrown
                // here as well.
                throw new java.lang.IllegalArgumentException(errorMessage);

            default:
                exception = new java.io.IOException(errorMessage);
        }
        return exception;
    }


    /**
     * Removes only the first match, anchored at the start of the string. The match is a run of
     * square brackets, digits, dots and colons. For example, "[12:30:45.123] path missing" becomes
     * " path missing", keeping the space, and "404 not found" becomes " not found". A null message
     * gives the empty string.
     */
    public static String trimErrMsg(String errorMsg) {
        if (errorMsg == null) {
            return "";
        }
        Pattern pattern1 = Pattern.compile("^[\\[\\d\\.:\\]]+");
        Matcher matcher = pattern1.matcher(errorMsg);
        return matcher.replaceFirst("");
    }

    /**
     * Reads pairs of hex characters into bytes. For example, "0aff" gives two bytes: 0x0a, then
     * 255 cast to byte, which is -1. The array size is the length divided by 2, so an odd final
     * character is ignored. A non-hex pair makes Integer.parseInt throw NumberFormatException.
     */
    private static byte[] decodeHex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            String hex = s.substring(2 * i, 2 *(i + 1));
            b[i] = (byte) Integer.parseInt(hex, 16);
        }
        return b;
    }
}
