package com.aliyun.jindodata.impl.util;

import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileBlockInfo;
import com.aliyun.jindodata.api.spec.protos.JdoFileBlockInfoList;
import com.aliyun.jindodata.api.spec.protos.JdoFileChecksumResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattr;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattrList;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.Crc32FileChecksum;
import com.aliyun.jindodata.store.Crc64FileChecksum;
import com.aliyun.jindodata.store.LiteMD5MD5CRC32FileChecksum;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.AclEntryScope;
import org.apache.hadoop.fs.permission.AclEntryType;
import org.apache.hadoop.fs.permission.AclStatus;
import org.apache.hadoop.fs.permission.AclUtil;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.fs.permission.FsPermission;

/**
 * Conversions between Hadoop paths and types and the native request and reply objects.
 */
public final class JindoUtils {

  private static final String[] XATTR_NAMESPACES = {"user", "trusted", "security", "system", "raw"};

  private JindoUtils() {
  }

  /**
   * The path string a native request carries; "" for a null path.
   */
  public static String getRequestPath(Path path) {
    return path == null ? "" : path.toString();
  }

  /**
   * Resolves f against the working directory and always gives it the scheme and authority of
   * namespaceUri, e.g. "a/b" with working directory "oss://bkt/user/x" gives "oss://bkt/user/x/a/b".
   */
  public static Path qualifyPath(Path f, URI namespaceUri, Path workingDir) {
    Path qualifiedPath = f.makeQualified(namespaceUri, workingDir);
    return new Path(namespaceUri.getScheme(), namespaceUri.getAuthority(),
        qualifiedPath.toUri().getPath());
  }

  /**
   * For paths returned by the native side. With shortPath, a path that has its own scheme and
   * authority keeps them and only missing parts are filled in from namespaceUri; without, the
   * result is the same as qualifyPath. A null path stays null.
   */
  public static Path qualifyShortPath(Path f, URI namespaceUri, Path workingDir, boolean shortPath) {
    if (f == null) {
      return null;
    }
    return shortPath ? f.makeQualified(namespaceUri, workingDir) : qualifyPath(f, namespaceUri, workingDir);
  }

  /**
   * A destination qualifies for the prefix-link (Hive fast move) rename unless one of its path
   * elements is hidden or temporary, i.e. starts with "." or "_" (such as ".hive-staging" or
   * "_temporary").
   */
  public static boolean verifyDst(String dst) {
    if (dst == null || dst.isEmpty()) {
      return false;
    }
    for (String element : new Path(dst).toUri().getPath().split("/")) {
      if (element.startsWith(".") || element.startsWith("_")) {
        return false;
      }
    }
    return true;
  }

  /**
   * Deleting under one of the temporary directories (fs.jindo.tmp-dirs) also deletes the object
   * versions, so temporary files leave no history behind.
   */
  public static boolean needDeleteVersions(Path path, String[] tmpDirs) {
    if (path == null || tmpDirs == null) {
      return false;
    }
    List<String> elements = Arrays.asList(path.toUri().getPath().split("/"));
    for (String dir : tmpDirs) {
      if (!dir.isEmpty() && elements.contains(dir)) {
        return true;
      }
    }
    return false;
  }

  /**
   * "Standard" 1, "IA" 2, "Archive" 3, "ColdArchive" 4, "DeepColdArchive" 5, the names used by
   * JindoHadoopFileStatus.toStorageClassName; null or an unknown name gives 0.
   */
  public static int getStorageClass(String storageClass) {
    if (storageClass == null) {
      return 0;
    }
    switch (storageClass) {
      case "Standard":
        return 1;
      case "IA":
        return 2;
      case "Archive":
        return 3;
      case "ColdArchive":
        return 4;
      case "DeepColdArchive":
        return 5;
      default:
        return 0;
    }
  }

  /**
   * Xattr values travel as strings; each byte maps to one char (ISO-8859-1), so any byte value
   * survives the round trip through string2Bytes.
   */
  public static String bytes2String(byte[] value) {
    return value == null ? null : new String(value, StandardCharsets.ISO_8859_1);
  }

  public static byte[] string2Bytes(String value) {
    return value == null ? null : value.getBytes(StandardCharsets.ISO_8859_1);
  }

  public static JindoHadoopFileStatus convertToFs(JdoFileStatusResult status, JindoCoreContext coreContext) {
    if (status == null) {
      return null;
    }
    return new JindoHadoopFileStatus(status, coreContext.conf, coreContext.getOwner());
  }

  /**
   * A null list, or one without files, gives an empty array.
   */
  public static JindoHadoopFileStatus[] convertToFsArray(JdoFileStatusList list, JindoCoreContext coreContext) {
    if (list == null || list.getFiles() == null) {
      return new JindoHadoopFileStatus[0];
    }
    JdoFileStatusResult[] files = list.getFiles();
    JindoHadoopFileStatus[] statuses = new JindoHadoopFileStatus[files.length];
    for (int i = 0; i < files.length; i++) {
      statuses[i] = convertToFs(files[i], coreContext);
    }
    return statuses;
  }

  /**
   * One BlockLocation per block, its length cut at the end of the file. A null or empty list
   * gives null, for which callers use FileSystem's default locations.
   */
  public static BlockLocation[] convertToBlockLocations(JdoFileBlockInfoList blockList, long fileLength) {
    if (blockList == null || blockList.getBlocks() == null || blockList.getBlocks().length == 0) {
      return null;
    }
    JdoFileBlockInfo[] blocks = blockList.getBlocks();
    BlockLocation[] locations = new BlockLocation[blocks.length];
    for (int i = 0; i < blocks.length; i++) {
      long length = Math.max(0, Math.min(blocks[i].getLength(), fileLength - blocks[i].getOffset()));
      locations[i] = new BlockLocation(blocks[i].getNames(), blocks[i].getHosts(), blocks[i].getOffset(), length);
    }
    return locations;
  }

  /**
   * By checkSumMode: 0 MD5-of-MD5-of-CRC, as LiteMD5MD5CRC32FileChecksum; 1 composite CRC, as
   * Crc32FileChecksum; 2 the object checksum of the store (a CRC64, as text in the md5 field), as
   * Crc64FileChecksum. The first two print like HDFS's checksums of the same kind, e.g.
   * "MD5-of-0MD5-of-512CRC32C:&lt;md5 hex&gt;" and "COMPOSITE-CRC32C:0x1234abcd", so they compare
   * equal as strings. crcType 2 is CRC32, any other CRC32C. Null, or an unknown mode, gives null.
   */
  public static FileChecksum convertToFileCheckSum(JdoFileChecksumResult result) throws IOException {
    if (result == null) {
      return null;
    }
    String crcType = result.getCrcType() == 2 ? "CRC32" : "CRC32C";
    switch (result.getCheckSumMode()) {
      case 0:
        return new LiteMD5MD5CRC32FileChecksum("MD5-of-" + result.getCrcPerBlock() + "MD5-of-"
            + result.getBytesPerCrc() + crcType + ":" + result.getMd5());
      case 1:
        return new Crc32FileChecksum("COMPOSITE-" + crcType + ":" + String.format("0x%08x", result.getCrc()));
      case 2:
        return new Crc64FileChecksum(result.getMd5());
      default:
        return null;
    }
  }

  public static ContentSummary convertToContentSummary(JdoGetContentSummaryReply reply) {
    return new ContentSummary.Builder()
        .length(reply.getLength())
        .fileCount(reply.getFileCount())
        .directoryCount(reply.getDirCount())
        .quota(reply.getQuota())
        .spaceConsumed(reply.getSpaceConsumed())
        .spaceQuota(reply.getSpaceQuota())
        .build();
  }

  /**
   * Scope, type and permission come as the ordinals of AclEntryScope, AclEntryType and FsAction,
   * as the set-ACL calls send them.
   */
  public static AclStatus convertToAclStatus(JdoFileGetAclStatusReply reply) {
    AclStatus.Builder builder = new AclStatus.Builder()
        .owner(reply.getOwner())
        .group(reply.getGroup())
        .stickyBit(reply.getStickyBit())
        .setPermission(new FsPermission(reply.getPermission()));
    if (reply.getAclEntryList() != null && reply.getAclEntryList().getAclEntries() != null) {
      for (JdoFileAclEntry entry : reply.getAclEntryList().getAclEntries()) {
        AclEntry.Builder entryBuilder = new AclEntry.Builder()
            .setScope(AclEntryScope.values()[entry.getAclEntryScope()])
            .setType(AclEntryType.values()[entry.getAclEntryType()])
            .setPermission(FsAction.values()[entry.getAclPermission()]);
        if (entry.getName() != null && !entry.getName().isEmpty()) {
          entryBuilder.setName(entry.getName());
        }
        builder.addEntry(entryBuilder.build());
      }
    }
    return builder.build();
  }

  /**
   * The entries an AclStatus lists, as HDFS reports them: none when the permission has no ACL
   * bit; otherwise all but the unnamed user, mask and other access entries, which the permission
   * bits already carry.
   */
  public static List<AclEntry> filterAclEntry(List<AclEntry> aclEntries, FsPermission permission) {
    List<AclEntry> result = new ArrayList<>();
    if (aclEntries == null || permission == null || !permission.getAclBit()) {
      return result;
    }
    for (AclEntry entry : aclEntries) {
      boolean base = entry.getScope() == AclEntryScope.ACCESS && entry.getName() == null
          && entry.getType() != AclEntryType.GROUP;
      if (!base) {
        result.add(entry);
      }
    }
    return result;
  }

  /**
   * The full ACL from the permission bits and the extended entries (Hadoop's AclUtil).
   */
  public static List<AclEntry> getAclFromPermAndEntries(FsPermission perm, List<AclEntry> entries) {
    return AclUtil.getAclFromPermAndEntries(perm, entries);
  }

  /**
   * Names with their lower-case namespace, e.g. "user.k".
   */
  public static List<String> convertXAttrReplyToList(JdoFileXattrList xattrList) {
    List<String> names = new ArrayList<>();
    if (xattrList != null && xattrList.getFileXattrs() != null) {
      for (JdoFileXattr xattr : xattrList.getFileXattrs()) {
        names.add(xattrName(xattr));
      }
    }
    return names;
  }

  /**
   * Names as in convertXAttrReplyToList, values decoded by string2Bytes.
   */
  public static Map<String, byte[]> convertXAttrReplyToMapResult(JdoFileXattrList xattrList) {
    Map<String, byte[]> result = new HashMap<>();
    if (xattrList != null && xattrList.getFileXattrs() != null) {
      for (JdoFileXattr xattr : xattrList.getFileXattrs()) {
        result.put(xattrName(xattr), string2Bytes(xattr.getValue()));
      }
    }
    return result;
  }

  /**
   * Namespace codes 0-4 are user, trusted, security, system, raw; others count as user.
   */
  private static String xattrName(JdoFileXattr xattr) {
    int ns = xattr.getNameSpace();
    return (ns >= 0 && ns < XATTR_NAMESPACES.length ? XATTR_NAMESPACES[ns] : "user") + "." + xattr.getName();
  }
}
