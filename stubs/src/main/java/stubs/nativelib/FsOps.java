/*
 * Stand-in for the product's closed native library: the JindoNativeSystem calls of the Hadoop
 * FileSystem path, served on a LocalStore. Each public method is the native call of the same name:
 * it decodes its request with the request's Proto class and answers its reply packed with the reply's
 * Proto class (null where the caller reads no reply), or throws Fail with the native error code.
 *
 * Semantics are HDFS's: mkdirs creates parents, rename into a directory moves under it, delete of a
 * non-empty directory needs recursive, create checks the parent and overwrite. Permissions are
 * checked as HDFS checks them (owner, group, other, ACL entries and mask) when
 * "dfs.permissions.enabled" is on (the default), with the JVM's user as superuser. Group membership
 * comes from the user-to-groups mappings of the store (addUserGroupsMapping).
 */
package stubs.nativelib;

import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.jfssdk.core.api.CRC64;
import com.google.gson.reflect.TypeToken;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.AclEntryScope;
import org.apache.hadoop.fs.permission.AclEntryType;
import org.apache.hadoop.fs.permission.AclUtil;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.fs.permission.FsPermission;
import stubs.nativelib.LocalStore.Loc;
import stubs.nativelib.LocalStore.Meta;
import stubs.nativelib.NativeStandIn.Fail;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.CRC32C;
import java.util.zip.Checksum;

class FsOps {
  /** The configuration key naming the root directory of the local store. */
  static final String ROOT_KEY = "fs.jindo.standin.root";
  static final String[] XATTR_NS = {"user", "trusted", "security", "system", "raw"};
  static final Set<String> OBJECT_STORES = new HashSet<>(Arrays.asList("oss", "s3", "s3a", "cos", "cosn", "obs"));
  /** Capabilities served everywhere; object stores add 50 (MPU), 51, 52, 76, 77, 78, 81, the rest 0 (snapshots). */
  static final Set<Integer> CAPS = new HashSet<>(Arrays.asList(
      1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 16, 17, 18, 31, 35, 36, 37, 38, 39, 79, 80, 82, 150, 152, 155));
  static final Set<Integer> OBJECT_CAPS = new HashSet<>(Arrays.asList(50, 51, 52, 76, 77, 78, 81));
  static final long DEFAULT_BLOCK = 128L << 20;

  LocalStore store;
  String scheme;
  String bucket;
  String user;
  Map<String, String> conf = Collections.emptyMap();
  short umask = 022;
  boolean permissions = true;
  final Map<String, Long> calls = new ConcurrentHashMap<>();

  void count(String method) {
    calls.merge(method, 1L, Long::sum);
  }

  // ------------------------------------------------------------------ codec helpers

  /** Decodes a request with its Proto class, leaving the buffer's position where it is. */
  @SuppressWarnings("unchecked")
  static <T> T req(ByteBuffer bb, Class<?> proto) {
    try {
      Method root = proto.getMethod("getRootAs" + proto.getSimpleName(), ByteBuffer.class);
      return (T) proto.getMethod("unpack").invoke(root.invoke(null, bb.duplicate()));
    } catch (ReflectiveOperationException e) {
      throw new Fail(1002, "bad request for " + proto.getSimpleName() + ": " + e);
    }
  }

  interface Packer<T> {
    int pack(FlatBufferBuilder builder, T reply);
  }

  /** A reply packed by its Proto class, as a heap buffer holding the finished FlatBuffer at 0. */
  static <T> ByteBuffer reply(Packer<T> packer, T reply) {
    FlatBufferBuilder b = new FlatBufferBuilder(256);
    b.finish(packer.pack(b, reply));
    return ByteBuffer.wrap(b.sizedByteArray());
  }

  static String opt(JdoExtraOptionsList list, String key) {
    if (list != null && list.getOptionEntries() != null) {
      for (JdoExtraOptionEntry e : list.getOptionEntries()) {
        if (key.equals(e.getOptKey())) {
          return e.getOptValue();
        }
      }
    }
    return null;
  }

  Loc loc(String path) {
    return store.resolve(path, scheme, bucket);
  }

  Loc existing(String path) {
    Loc l = loc(path);
    if (!l.exists()) {
      throw new Fail(3001, "No such file or directory: " + path);
    }
    return l;
  }

  /** The path, unless it lies in a snapshot, which is read-only. */
  static Loc writable(Loc l) {
    if (("/" + l.key + "/").contains("/.snapshot/")) {
      throw new Fail(4125, "Modification on a read-only snapshot is disallowed: " + l.uri());
    }
    return l;
  }

  /** The object a symlink leads to (the path itself when it is none). */
  Loc follow(Loc l) {
    for (int i = 0; l.isLink(); i++) {
      if (i == 32) {
        throw new Fail(4134, "Too many levels of symbolic links: " + l.uri());
      }
      l = loc(linkTarget(l));
    }
    if (!l.exists()) {
      throw new Fail(3001, "No such file or directory: " + l.uri());
    }
    return l;
  }

  String linkTarget(Loc l) {
    String t = store.meta(l.file).target;
    if (t == null) {
      try {
        Path p = Files.readSymbolicLink(l.file);
        t = p.isAbsolute() && p.startsWith(store.root) ? l.scheme + "://" + store.root.relativize(p) : p.toString();
      } catch (IOException e) {
        throw new Fail(3005, e.toString());
      }
    }
    return t.contains("://") || t.startsWith("/") ? t : l.parent().uri() + "/" + t;
  }

  String conf(String key, String def) {
    String v = conf.get(key);
    if (v == null) {
      return def;
    }
    for (int i = v.indexOf("${"); i >= 0; i = v.indexOf("${")) {
      int end = v.indexOf('}', i);
      if (end < 0) {
        break;
      }
      String name = v.substring(i + 2, end);
      String sub = conf.containsKey(name) ? conf.get(name) : System.getProperty(name, System.getenv(name));
      v = v.substring(0, i) + (sub == null ? "" : sub) + v.substring(end + 1);
    }
    return v.trim();
  }

  long confLong(String key, long def) {
    String v = conf(key, null);
    return v == null || v.isEmpty() ? def : confOf(key, v).getLongBytes(key, def);
  }

  static Configuration confOf(String key, String value) {
    Configuration c = new Configuration(false);
    c.set(key, value);
    return c;
  }

  boolean objectStore(Loc l) {
    // dls:// namespaces named clg-paimon-* are object storage (see JindoDlsFileSystem), oss:// buckets in
    // data-lake mode are not.
    String lake = "fs.oss.bucket." + l.bucket + ".data.lake.storage.enable";
    return OBJECT_STORES.contains(l.scheme.toLowerCase())
        && !("oss".equalsIgnoreCase(l.scheme) && Boolean.parseBoolean(conf(lake, "false")))
        || "dls".equalsIgnoreCase(l.scheme) && l.bucket.startsWith("clg-paimon-");
  }

  static ByteBuffer mkdirRet(String ret) {
    JdoMkdirReply r = new JdoMkdirReply();
    r.setRet(ret);
    return reply(JdoMkdirReplyProto::pack, r);
  }

  static ByteBuffer renameRet(String ret) {
    JdoRenamePathReply r = new JdoRenamePathReply();
    r.setRet(ret);
    return reply(JdoRenamePathReplyProto::pack, r);
  }

  static ByteBuffer removeRet(String ret) {
    JdoRemovePathReply r = new JdoRemovePathReply();
    r.setRet(ret);
    return reply(JdoRemovePathReplyProto::pack, r);
  }

  // ------------------------------------------------------------------ metadata helpers

  String owner(Meta m) {
    return m.owner == null ? "" : m.owner;
  }

  String group(Meta m) {
    return m.group == null ? "" : m.group;
  }

  static short permission(Meta m, boolean dir) {
    return m.permission != null ? m.permission : (short) (dir ? 0755 : 0644);
  }

  long blockSize(Meta m) {
    return m.blockSize != null && m.blockSize > 0 ? m.blockSize : confLong("fs.oss.blocksize", DEFAULT_BLOCK);
  }

  /** Metadata of a new object: this user, the parent's group, the permission under the umask. */
  Meta newMeta(Loc l, short permission) {
    Meta m = new Meta();
    m.owner = user;
    m.group = l.isRoot() ? null : store.meta(l.parent().file).group;
    m.permission = (short) (permission & ~umask & 07777);
    return m;
  }

  JdoFileStatusResult status(Loc l) throws IOException {
    BasicFileAttributes a = Files.readAttributes(l.file, BasicFileAttributes.class, LocalStore.NOFOLLOW);
    Meta m = store.meta(l.file);
    short type = (short) (a.isDirectory() ? 1 : a.isSymbolicLink() ? 3 : 2);
    JdoFileStatusResult s = new JdoFileStatusResult();
    s.setFileType(type);
    s.setPath(l.uri());
    s.setLength(type == 2 ? a.size() : 0);
    s.setMtime(a.lastModifiedTime().toMillis());
    s.setAtime(a.lastAccessTime().toMillis());
    s.setOwner(owner(m));
    s.setGroup(group(m));
    s.setPermission(permission(m, type == 1));
    s.setAclBit(m.acl != null);
    s.setAclSpec(m.acl == null ? "" : AclEntry.aclSpecToString(fullAcl(m, type == 1)));
    s.setFileId(inode(l.file));
    s.setParentId(l.isRoot() ? "0" : inode(l.file.getParent()));
    if (type == 2) {
      s.setBlockReplication(m.replication != null ? m.replication : 1);
      s.setBlockSize(blockSize(m));
      s.setEtag(Long.toHexString(a.size()) + "-" + Long.toHexString(a.lastModifiedTime().toMillis()));
      s.setStorageClass(m.storageClass != null ? m.storageClass : 1);
      s.setStorageState(store.writers.containsKey(l.file) ? 1 : 2);
      s.setFsState(s.getStorageState());
    }
    s.setStoragePolicy(m.storagePolicy != null ? m.storagePolicy : 0);
    s.setRestoreStatus(restoreStatus(m));
    if (type == 3) {
      s.setSymlink(linkTarget(l));
    }
    s.setXAttrs(m.xattrs == null || m.xattrs.isEmpty() ? null : xattrList(m, null, true));
    return s;
  }

  static short restoreStatus(Meta m) {
    if (m.restoreStatus == null) {
      return 0;
    }
    return m.restoreUntil != null && m.restoreUntil < System.currentTimeMillis() ? 0 : m.restoreStatus;
  }

  static String inode(Path p) {
    try {
      return String.valueOf(Files.getAttribute(p, "unix:ino", LocalStore.NOFOLLOW));
    } catch (IOException | RuntimeException e) {
      return String.valueOf(p.toAbsolutePath().toString().hashCode() & 0x7fffffffL);
    }
  }

  static JdoFileStatusList list(List<JdoFileStatusResult> files) {
    JdoFileStatusList l = new JdoFileStatusList();
    l.setFiles(files.toArray(new JdoFileStatusResult[0]));
    return l;
  }

  // ------------------------------------------------------------------ permission checks

  boolean superuser() {
    return !permissions || user.equals(System.getProperty("user.name"))
        || groups(user).contains(conf("dfs.permissions.superusergroup", "supergroup"));
  }

  Set<String> groups(String u) {
    Map<String, String> m = store.state("groups", new TypeToken<Map<String, String>>() { }, Collections.emptyMap());
    Set<String> g = new HashSet<>();
    if (m.containsKey(u)) {
      for (String x : m.get(u).split("[,\\s]+")) {
        if (!x.isEmpty()) {
          g.add(x);
        }
      }
    }
    return g;
  }

  /** What this user may do on an object, by owner, group, other, ACL entries and mask. */
  FsAction allowed(Loc l) {
    Meta m = store.meta(l.file);
    boolean dir = l.isDir();
    FsPermission p = new FsPermission(permission(m, dir));
    if (superuser()) {
      return FsAction.ALL;
    }
    if (owner(m).isEmpty() || owner(m).equals(user)) {
      return p.getUserAction();
    }
    Set<String> groups = groups(user);
    if (m.acl == null) {
      return groups.contains(group(m)) ? p.getGroupAction() : p.getOtherAction();
    }
    FsAction mask = p.getGroupAction();
    FsAction fromGroups = null;
    for (AclEntry e : fullAcl(m, dir)) {
      if (e.getScope() != AclEntryScope.ACCESS) {
        continue;
      }
      if (e.getType() == AclEntryType.USER && user.equals(e.getName())) {
        return e.getPermission().and(mask);
      }
      if (e.getType() == AclEntryType.GROUP
          && groups.contains(e.getName() == null ? group(m) : e.getName())) {
        fromGroups = fromGroups == null ? e.getPermission() : fromGroups.or(e.getPermission());
      }
    }
    return fromGroups != null ? fromGroups.and(mask) : p.getOtherAction();
  }

  void check(Loc l, FsAction need) {
    if (!allowed(l).implies(need)) {
      throw new Fail(5002, "Permission denied: user=" + user + ", access=" + need + ", path=\"" + l.uri() + "\"");
    }
  }

  /** Whether this user may act as the owner of an object: the superuser, its owner, anyone when it has none. */
  boolean owns(Meta m) {
    return superuser() || owner(m).isEmpty() || owner(m).equals(user);
  }

  void checkOwner(Loc l) {
    if (!owns(store.meta(l.file))) {
      throw new Fail(5002, "Permission denied: user=" + user + " is not the owner of " + l.uri());
    }
  }

  // ------------------------------------------------------------------ ACLs

  List<AclEntry> fullAcl(Meta m, boolean dir) {
    List<AclEntry> entries = new ArrayList<>();
    if (m.acl != null) {
      for (String e : m.acl) {
        entries.add(AclEntry.parseAclEntry(e, true));
      }
    }
    return AclUtil.getAclFromPermAndEntries(new FsPermission(permission(m, dir)), entries);
  }

  static String key(AclEntry e) {
    return e.getScope() + ":" + e.getType() + ":" + (e.getName() == null ? "" : e.getName());
  }

  static AclEntry entry(AclEntryScope scope, AclEntryType type, String name, FsAction p) {
    AclEntry.Builder b = new AclEntry.Builder().setScope(scope).setType(type).setPermission(p);
    return (name == null ? b : b.setName(name)).build();
  }

  /**
   * Stores a full ACL (access and default entries) as HDFS does: the permission's user, group and
   * other bits hold user::, the mask (group:: without one) and other::; the rest are the entries.
   * A mask is computed when named entries need one and none was given.
   */
  void applyAcl(Loc l, Meta m, Map<String, AclEntry> acl, boolean recomputeMasks) throws IOException {
    for (AclEntryScope scope : AclEntryScope.values()) {
      boolean any = false;
      boolean named = false;
      FsAction union = FsAction.NONE;
      for (AclEntry e : acl.values()) {
        if (e.getScope() == scope) {
          any = true;
          named |= e.getName() != null;
          if (e.getType() == AclEntryType.GROUP || (e.getType() == AclEntryType.USER && e.getName() != null)) {
            union = union.or(e.getPermission());
          }
        }
      }
      if (!any) {
        continue;
      }
      if (scope == AclEntryScope.DEFAULT) {
        for (AclEntryType t : new AclEntryType[] {AclEntryType.USER, AclEntryType.GROUP, AclEntryType.OTHER}) {
          AclEntry access = acl.get(AclEntryScope.ACCESS + ":" + t + ":");
          acl.putIfAbsent(scope + ":" + t + ":", entry(scope, t, null, access.getPermission()));
          union = t == AclEntryType.GROUP ? union.or(acl.get(scope + ":" + t + ":").getPermission()) : union;
        }
      }
      String maskKey = scope + ":" + AclEntryType.MASK + ":";
      if (named && (recomputeMasks || !acl.containsKey(maskKey))) {
        acl.put(maskKey, entry(scope, AclEntryType.MASK, null, union));
      } else if (!named && scope == AclEntryScope.ACCESS) {
        acl.remove(maskKey);
      }
    }
    AclEntry u = acl.get("ACCESS:USER:");
    AclEntry g = acl.get("ACCESS:GROUP:");
    AclEntry o = acl.get("ACCESS:OTHER:");
    AclEntry mask = acl.get("ACCESS:MASK:");
    if (u == null || g == null || o == null) {
      throw new Fail(4120, "Invalid ACL: the user, group, and other entries are required.");
    }
    short sticky = (short) (permission(m, l.isDir()) & 01000);
    FsAction groupBits = mask != null ? mask.getPermission() : g.getPermission();
    m.permission = (short) (sticky | u.getPermission().ordinal() << 6 | groupBits.ordinal() << 3 | o.getPermission().ordinal());
    List<String> rest = new ArrayList<>();
    for (AclEntry e : acl.values()) {
      boolean base = e.getScope() == AclEntryScope.ACCESS && e.getName() == null && e.getType() != AclEntryType.GROUP;
      if (!base) {
        rest.add(e.toStringStable());
      }
    }
    boolean minimal = rest.size() == 1 && mask == null;
    m.acl = minimal ? null : rest;
    store.save(l.file, m);
  }

  Map<String, AclEntry> aclMap(Meta m, boolean dir) {
    Map<String, AclEntry> acl = new LinkedHashMap<>();
    for (AclEntry e : fullAcl(m, dir)) {
      acl.put(key(e), e);
    }
    return acl;
  }

  static List<AclEntry> aclEntries(JdoFileAclEntryList list) {
    List<AclEntry> out = new ArrayList<>();
    if (list != null && list.getAclEntries() != null) {
      for (JdoFileAclEntry e : list.getAclEntries()) {
        String name = e.getName() == null || e.getName().isEmpty() ? null : e.getName();
        out.add(entry(AclEntryScope.values()[e.getAclEntryScope()], AclEntryType.values()[e.getAclEntryType()],
            name, FsAction.values()[e.getAclPermission()]));
      }
    }
    return out;
  }

  Loc aclTarget(String path) {
    Loc l = existing(path);
    checkOwner(l);
    return l;
  }

  public ByteBuffer setAcl(ByteBuffer bb) throws IOException {
    JdoFileSetAclRequest r = req(bb, JdoFileSetAclRequestProto.class);
    synchronized (store) {
      Loc l = aclTarget(r.getPath());
      Meta m = store.meta(l.file);
      List<AclEntry> spec = aclEntries(r.getAclEntryList());
      Map<String, AclEntry> old = aclMap(m, l.isDir());
      Map<String, AclEntry> acl = new LinkedHashMap<>();
      boolean access = spec.stream().anyMatch(e -> e.getScope() == AclEntryScope.ACCESS);
      boolean defaults = spec.stream().anyMatch(e -> e.getScope() == AclEntryScope.DEFAULT);
      for (AclEntry e : old.values()) {
        boolean keep = e.getScope() == AclEntryScope.ACCESS ? !access || (e.getName() == null && e.getType() != AclEntryType.MASK) : !defaults;
        if (keep) {
          acl.put(key(e), e);
        }
      }
      for (AclEntry e : spec) {
        acl.put(key(e), e);
      }
      applyAcl(l, m, acl, false);
      return null;
    }
  }

  public ByteBuffer modifyAclEntries(ByteBuffer bb) throws IOException {
    JdoFileModifyAclEntriesRequest r = req(bb, JdoFileModifyAclEntriesRequestProto.class);
    synchronized (store) {
      Loc l = aclTarget(r.getPath());
      Meta m = store.meta(l.file);
      Map<String, AclEntry> acl = aclMap(m, l.isDir());
      List<AclEntry> spec = aclEntries(r.getAclEntryList());
      boolean maskGiven = spec.stream().anyMatch(e -> e.getType() == AclEntryType.MASK);
      for (AclEntry e : spec) {
        acl.put(key(e), e);
      }
      applyAcl(l, m, acl, !maskGiven);
      return null;
    }
  }

  public ByteBuffer removeAclEntries(ByteBuffer bb) throws IOException {
    JdoFileRemoveAclEntriesRequest r = req(bb, JdoFileRemoveAclEntriesRequestProto.class);
    synchronized (store) {
      Loc l = aclTarget(r.getPath());
      Meta m = store.meta(l.file);
      Map<String, AclEntry> acl = aclMap(m, l.isDir());
      for (AclEntry e : aclEntries(r.getAclEntryList())) {
        acl.remove(key(e));
      }
      applyAcl(l, m, acl, true);
      return null;
    }
  }

  public ByteBuffer removeDefaultAcl(ByteBuffer bb) throws IOException {
    JdoFileRemoveDefaultAclRequest r = req(bb, JdoFileRemoveDefaultAclRequestProto.class);
    synchronized (store) {
      Loc l = aclTarget(r.getPath());
      Meta m = store.meta(l.file);
      Map<String, AclEntry> acl = aclMap(m, l.isDir());
      acl.values().removeIf(e -> e.getScope() == AclEntryScope.DEFAULT);
      applyAcl(l, m, acl, false);
      return null;
    }
  }

  public ByteBuffer removeAcl(ByteBuffer bb) throws IOException {
    JdoFileRemoveAclRequest r = req(bb, JdoFileRemoveAclRequestProto.class);
    synchronized (store) {
      Loc l = aclTarget(r.getPath());
      Meta m = store.meta(l.file);
      Map<String, AclEntry> acl = aclMap(m, l.isDir());
      acl.values().removeIf(e -> e.getScope() == AclEntryScope.DEFAULT || e.getName() != null
          || e.getType() == AclEntryType.MASK);
      applyAcl(l, m, acl, false);
      return null;
    }
  }

  public ByteBuffer getAclStatus(ByteBuffer bb) throws IOException {
    JdoFileGetAclStatusRequest r = req(bb, JdoFileGetAclStatusRequestProto.class);
    Loc l = existing(r.getPath());
    Meta m = store.meta(l.file);
    short perm = permission(m, l.isDir());
    List<JdoFileAclEntry> entries = new ArrayList<>();
    for (String s : m.acl == null ? Collections.<String>emptyList() : m.acl) {
      AclEntry e = AclEntry.parseAclEntry(s, true);
      JdoFileAclEntry j = new JdoFileAclEntry();
      j.setAclEntryScope((short) e.getScope().ordinal());
      j.setAclEntryType((short) e.getType().ordinal());
      j.setName(e.getName());
      j.setAclPermission((short) e.getPermission().ordinal());
      entries.add(j);
    }
    JdoFileAclEntryList list = new JdoFileAclEntryList();
    list.setAclEntries(entries.toArray(new JdoFileAclEntry[0]));
    JdoFileGetAclStatusReply reply = new JdoFileGetAclStatusReply();
    reply.setOwner(owner(m).isEmpty() ? user : owner(m));
    reply.setGroup(group(m).isEmpty() ? user : group(m));
    reply.setStickyBit((perm & 01000) != 0);
    reply.setPermission(perm);
    reply.setAclEntryList(list);
    reply.setAclBit(m.acl != null);
    return reply(JdoFileGetAclStatusReplyProto::pack, reply);
  }

  public ByteBuffer checkPermission(ByteBuffer bb) {
    JdoCheckPermissionRequest r = req(bb, JdoCheckPermissionRequestProto.class);
    Loc l = existing(r.getPath());
    boolean ok = allowed(l).implies(FsAction.values()[r.getAccess() & 7]);
    if (r.getParentAccess() > 0 && !l.isRoot()) {
      ok &= allowed(l.parent()).implies(FsAction.values()[r.getParentAccess() & 7]);
    }
    if (r.getDoCheckOwner()) {
      ok &= owns(store.meta(l.file));
    }
    JdoCheckPermissionReply reply = new JdoCheckPermissionReply();
    reply.setRet(String.valueOf(ok));
    return reply(JdoCheckPermissionReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ system

  public ByteBuffer initSystem(ByteBuffer bb) throws IOException {
    JdoInitFileSystemRequest r = req(bb, JdoInitFileSystemRequestProto.class);
    if (r.getJsonConf() != null && !r.getJsonConf().isEmpty()) {
      conf = LocalStore.GSON.fromJson(r.getJsonConf(), new TypeToken<Map<String, String>>() { }.getType());
    }
    String root = conf(ROOT_KEY, "");
    store = LocalStore.of(Paths.get(root.isEmpty() ? System.getProperty("java.io.tmpdir") + "/jindo-standin" : root));
    Loc l = store.resolve(r.getPath(), "", "");
    scheme = l.scheme;
    bucket = l.bucket;
    user = r.getLoginUserInfo() != null && r.getLoginUserInfo().getUserName() != null
        ? r.getLoginUserInfo().getUserName() : System.getProperty("user.name");
    umask = FsPermission.getUMask(confOf(FsPermission.UMASK_LABEL, conf(FsPermission.UMASK_LABEL, "022"))).toShort();
    permissions = Boolean.parseBoolean(conf("dfs.permissions.enabled", "true"));
    Files.createDirectories(store.bucketDir(bucket));
    JdoInitFileSystemReply reply = new JdoInitFileSystemReply();
    reply.setRet(scheme + "://" + bucket + " on " + store.bucketDir(bucket) + " as " + user);
    return reply(JdoInitFileSystemReplyProto::pack, reply);
  }

  public ByteBuffer hasCapOf(ByteBuffer bb) {
    JdoHasCapOfRequest r = req(bb, JdoHasCapOfRequestProto.class);
    String path = r.getPath() == null || r.getPath().isEmpty() ? scheme + "://" + bucket + "/" : r.getPath();
    boolean object = objectStore(loc(path));
    boolean has = CAPS.contains(r.getCap()) || (object ? OBJECT_CAPS.contains(r.getCap()) : r.getCap() == 0);
    JdoHasCapOfReply reply = new JdoHasCapOfReply();
    reply.setRet(String.valueOf(has));
    return reply(JdoHasCapOfReplyProto::pack, reply);
  }

  public ByteBuffer getSysType(ByteBuffer bb) {
    JdoGetSysTypeRequest r = req(bb, JdoGetSysTypeRequestProto.class);
    Loc l = loc(r.getPath());
    JdoSysTypeInfo info = new JdoSysTypeInfo();
    info.setSysType(objectStore(l) ? "jobj" : "oss".equalsIgnoreCase(l.scheme) ? "dls" : l.scheme.toLowerCase());
    JdoGetSysTypeReply reply = new JdoGetSysTypeReply();
    reply.setRealSysType(info);
    return reply(JdoGetSysTypeReplyProto::pack, reply);
  }

  public ByteBuffer getRealPath(ByteBuffer bb) {
    JdoGetRealPathRequest r = req(bb, JdoGetRealPathRequestProto.class);
    Loc l = loc(r.getPath());
    String real = StoreOps.unmount(store, l);
    JdoGetRealPathReply reply = new JdoGetRealPathReply();
    reply.setRealPath(real.equals(l.uri()) && l.isLink() ? follow(l).uri() : real);
    return reply(JdoGetRealPathReplyProto::pack, reply);
  }

  public ByteBuffer dumpMetrics(ByteBuffer bb) {
    JdoDumpMetricsRequest r = req(bb, JdoDumpMetricsRequestProto.class);
    Map<String, Object> m = new TreeMap<>();
    m.put("calls", new TreeMap<>(calls));
    m.put("openWriters", store.writers.size());
    m.put("dumperType", r.getDumperType());
    JdoDumpMetricsReply reply = new JdoDumpMetricsReply();
    reply.setRet(r.getResultType() == 0 ? LocalStore.GSON.toJson(m) : m.toString());
    return reply(JdoDumpMetricsReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ namespace

  /** Creates the missing directories up to l, as mkdir -p does (parents get u+wx as in HDFS). */
  void mkdirs(Loc l, short permission) throws IOException {
    if (l.isDir()) {
      return;
    }
    if (l.exists()) {
      throw new Fail(l.isLink() ? 4111 : 4110, "Parent path is not a directory: " + l.uri());
    }
    if (!l.isRoot()) {
      mkdirs(l.parent(), (short) (0777 & ~umask | 0300));
      check(l.parent(), FsAction.WRITE_EXECUTE);
    }
    Files.createDirectory(l.file);
    store.save(l.file, newMeta(l, permission));
  }

  public ByteBuffer mkdir(ByteBuffer bb) throws IOException {
    JdoMkdirRequest r = req(bb, JdoMkdirRequestProto.class);
    synchronized (store) {
      Loc l = writable(loc(r.getPath()));
      if (l.isDir()) {
        return mkdirRet("true");
      }
      if (l.exists()) {
        throw new Fail(4111, "File exists: " + l.uri());
      }
      Loc p = l.parent();
      if (!p.exists() && !r.getCreateParent()) {
        throw new Fail(3001, "Parent directory doesn't exist: " + p.uri());
      }
      mkdirs(l, r.getPermission());
      return mkdirRet("true");
    }
  }

  /** The parent of a new object, created if allowed, else it must be an existing directory. */
  void parentFor(Loc l, boolean createParent) throws IOException {
    Loc p = l.parent();
    if (!p.exists() && createParent) {
      mkdirs(p, (short) 0777);
    } else if (!p.exists()) {
      throw new Fail(3001, "Parent directory doesn't exist: " + p.uri());
    } else if (!p.isDir()) {
      throw new Fail(4110, "Parent path is not a directory: " + p.uri());
    }
    check(p, FsAction.WRITE_EXECUTE);
  }

  public ByteBuffer createFile(ByteBuffer bb, Object writer) throws Exception {
    JdoCreateFileRequest r = req(bb, JdoCreateFileRequestProto.class);
    boolean overwrite = (r.getFlag() & 2) != 0;
    boolean complete = !"false".equalsIgnoreCase(opt(r.getExtraOptionsList(), "JDO_CLOSE_OPTS_IS_COMPLETE_FILE"));
    Streams.Writer w;
    synchronized (store) {
      Loc l = writable(loc(r.getPath()));
      if (l.isRoot()) {
        throw new Fail(4111, "Cannot create a file at the root: " + l.uri());
      }
      if (store.writers.containsKey(l.file) && !overwrite) {
        throw new Fail(4129, "Failed to create " + l.uri() + ": it is being created by another writer");
      }
      if (l.isDir()) {
        boolean allow = !"false".equalsIgnoreCase(opt(r.getExtraOptionsList(), "JDO_CREATE_OPTS_ALLOW_FILE_OVERWRITE_DIR"));
        if (!overwrite || !allow || !LocalStore.children(l.file).isEmpty()) {
          throw new Fail(4111, l.uri() + " already exists as a directory");
        }
      } else if (l.exists() && !overwrite) {
        throw new Fail(4111, "File already exists: " + l.uri());
      }
      parentFor(l, r.getCreateParent());
      if (l.exists()) {
        check(l, FsAction.WRITE);
      }
      Meta m = newMeta(l, r.getPermission());
      m.replication = r.getReplication() > 0 ? r.getReplication() : null;
      m.blockSize = r.getBlockSize() > 0 ? r.getBlockSize() : null;
      if (complete) {
        if (l.isDir()) {
          LocalStore.delete(l.file);
        }
        w = new Streams.Writer(store, l.file, l.file, false, null);
        store.save(l.file, m);
      } else {
        String uploadId = StoreOps.newUpload(store, l, m);
        w = new Streams.Writer(store, l.file, StoreOps.partFile(store, uploadId, 1), false, uploadId);
      }
    }
    NativeStandIn.bind(writer, w);
    return null;
  }

  public ByteBuffer appendFile(ByteBuffer bb, Object writer) throws Exception {
    JdoAppendFileRequest r = req(bb, JdoAppendFileRequestProto.class);
    Streams.Writer w;
    long position;
    synchronized (store) {
      Loc l = writable(follow(existing(r.getPath())));
      if (l.isDir()) {
        throw new Fail(4119, "Cannot append to a directory: " + l.uri());
      }
      if (store.writers.containsKey(l.file)) {
        throw new Fail(4129, "Failed to append to " + l.uri() + ": it is being written by another writer");
      }
      check(l, FsAction.WRITE);
      position = Files.size(l.file);
      w = new Streams.Writer(store, l.file, l.file, true, null);
    }
    NativeStandIn.bind(writer, w);
    JdoAppendFileReply reply = new JdoAppendFileReply();
    reply.setPosition(position);
    return reply(JdoAppendFileReplyProto::pack, reply);
  }

  public ByteBuffer openFile(ByteBuffer bb, Object reader) throws Exception {
    JdoOpenFileRequest r = req(bb, JdoOpenFileRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    if (l.isDir()) {
      throw new Fail(4119, "Cannot open a directory: " + l.uri());
    }
    check(l, FsAction.READ);
    NativeStandIn.bind(reader, new Streams.Reader(l.file));
    return null;
  }

  public ByteBuffer getFileStatus(ByteBuffer bb) throws IOException {
    JdoGetFileStatusRequest r = req(bb, JdoGetFileStatusRequestProto.class);
    JdoGetFileStatusReply reply = new JdoGetFileStatusReply();
    reply.setStatus(status(follow(existing(r.getPath()))));
    return reply(JdoGetFileStatusReplyProto::pack, reply);
  }

  public ByteBuffer getFileLinkStatus(ByteBuffer bb) throws IOException {
    JdoGetFileLinkStatusRequest r = req(bb, JdoGetFileLinkStatusRequestProto.class);
    JdoGetFileLinkStatusReply reply = new JdoGetFileLinkStatusReply();
    reply.setStatus(status(existing(r.getPath())));
    return reply(JdoGetFileLinkStatusReplyProto::pack, reply);
  }

  /** The entries under a directory as paths relative to it, sorted; all levels when recursive. */
  static List<String> entries(Path dir, boolean recursive) throws IOException {
    List<String> out = new ArrayList<>();
    for (String name : LocalStore.children(dir)) {
      out.add(name);
      Path p = dir.resolve(name);
      if (recursive && Files.isDirectory(p, LocalStore.NOFOLLOW)) {
        for (String sub : entries(p, true)) {
          out.add(name + "/" + sub);
        }
      }
    }
    Collections.sort(out);
    return out;
  }

  Loc child(Loc dir, String rel) {
    Loc c = dir;
    for (String part : rel.split("/")) {
      c = c.child(part);
    }
    return c;
  }

  public ByteBuffer listDirectory(ByteBuffer bb) throws IOException {
    JdolistDirectoryRequest r = req(bb, JdolistDirectoryRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    List<JdoFileStatusResult> files = new ArrayList<>();
    if (!l.isDir()) {
      files.add(status(l));
    } else {
      check(l, FsAction.READ_EXECUTE);
      for (String rel : entries(l.file, r.getRecursive())) {
        files.add(status(child(l, rel)));
      }
    }
    JdolistDirectoryReply reply = new JdolistDirectoryReply();
    reply.setStatusList(list(files));
    return reply(JdolistDirectoryReplyProto::pack, reply);
  }

  /** One page of at most maxKeys entries after the marker (the last entry of the page before). */
  public ByteBuffer listDirectoryIterative(ByteBuffer bb) throws IOException {
    JdolistDirectoryIterativeRequest r = req(bb, JdolistDirectoryIterativeRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    List<JdoFileStatusResult> files = new ArrayList<>();
    JdolistDirectoryIterativeReply reply = new JdolistDirectoryIterativeReply();
    if (!l.isDir()) {
      files.add(status(l));
    } else {
      check(l, FsAction.READ_EXECUTE);
      int max = r.getMaxKeys() > 0 ? r.getMaxKeys() : 1000;
      String marker = r.getMarker() == null ? "" : r.getMarker();
      List<String> all = entries(l.file, r.getRecursive());
      int from = marker.isEmpty() ? 0 : Math.abs(Collections.binarySearch(all, marker) + 1);
      if (from < all.size() && all.get(from).equals(marker)) {
        from++;
      }
      int to = Math.min(all.size(), from + max);
      for (String rel : all.subList(from, to)) {
        files.add(status(child(l, rel)));
      }
      reply.setTruncated(to < all.size());
      reply.setNextMarker(to > from && to < all.size() ? all.get(to - 1) : "");
    }
    reply.setStatusList(list(files));
    return reply(JdolistDirectoryIterativeReplyProto::pack, reply);
  }

  public ByteBuffer rename(ByteBuffer bb) throws IOException {
    JdoRenamePathRequest r = req(bb, JdoRenamePathRequestProto.class);
    synchronized (store) {
      Loc s = writable(loc(r.getSrcPath()));
      Loc d = writable(loc(r.getDstPath()));
      if (!s.exists()) {
        throw new Fail(4102, "Source does not exist: " + s.uri());
      }
      if (s.isRoot()) {
        return renameRet("false");
      }
      if (!s.bucket.equals(d.bucket)) {
        throw new Fail(4131, "Cannot rename across buckets: " + s.uri() + " to " + d.uri());
      }
      if (d.isDir() && !d.file.equals(s.file)) {
        d = d.child(s.name());
      }
      if (d.file.equals(s.file)) {
        return renameRet("true");
      }
      if (d.key.startsWith(s.key + "/")) {
        throw new Fail(4101, "Cannot rename " + s.uri() + " to its own subdirectory " + d.uri());
      }
      if (d.exists()) {
        throw new Fail(4105, "Destination exists: " + d.uri());
      }
      Loc dp = d.parent();
      if (!dp.exists()) {
        throw new Fail(4102, "Destination parent does not exist: " + dp.uri());
      }
      if (!dp.isDir()) {
        throw new Fail(4103, "Destination parent is a file: " + dp.uri());
      }
      check(s.parent(), FsAction.WRITE_EXECUTE);
      check(dp, FsAction.WRITE_EXECUTE);
      move(s, d);
      return renameRet("true");
    }
  }

  /** Moves an object with its metadata; the writer of a file being written moves with it. */
  void move(Loc from, Loc to) throws IOException {
    LocalStore.move(from.file, to.file);
    Streams.Writer w = store.writers.remove(from.file);
    if (w != null) {
      store.writers.put(to.file, w);
    }
  }

  /** Deletes an object with its metadata and forgets the writers of what it held. */
  void delete(Loc l) throws IOException {
    LocalStore.delete(l.file);
    store.writers.keySet().removeIf(p -> p.startsWith(l.file));
  }

  public ByteBuffer remove(ByteBuffer bb) throws IOException {
    JdoRemovePathRequest r = req(bb, JdoRemovePathRequestProto.class);
    synchronized (store) {
      Loc l = writable(existing(r.getPath()));
      if (l.isRoot()) {
        return removeRet("false");
      }
      if (l.isDir() && !r.getRecursive() && !LocalStore.children(l.file).isEmpty()) {
        throw new Fail(4109, "Directory is not empty: " + l.uri());
      }
      if (l.isDir() && Files.isDirectory(l.file.resolve(LocalStore.SNAPSHOTS))
          && !LocalStore.children(l.file.resolve(LocalStore.SNAPSHOTS)).isEmpty()) {
        throw new Fail(4125, "The directory " + l.uri() + " cannot be deleted since it has snapshots");
      }
      check(l.parent(), FsAction.WRITE_EXECUTE);
      delete(l);
      return removeRet("true");
    }
  }

  public ByteBuffer getContentSummary(ByteBuffer bb) throws IOException {
    JdoGetContentSummaryRequest r = req(bb, JdoGetContentSummaryRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    long[] sum = new long[3];
    summarize(l.file, sum);
    JdoGetContentSummaryReply reply = new JdoGetContentSummaryReply();
    reply.setPath(l.uri());
    reply.setLength(sum[0]);
    reply.setFileCount(sum[1]);
    reply.setDirCount(sum[2]);
    // The summary always reports no namespace or space quota and gives the plain byte length as
    // space consumed, whereas HDFS reports any quota set on the directory and counts space
    // consumed over every replica of each file.
    reply.setQuota(-1);
    reply.setSpaceConsumed(sum[0]);
    reply.setSpaceQuota(-1);
    return reply(JdoGetContentSummaryReplyProto::pack, reply);
  }

  static void summarize(Path p, long[] sum) throws IOException {
    if (Files.isDirectory(p, LocalStore.NOFOLLOW)) {
      sum[2]++;
      for (String name : LocalStore.children(p)) {
        summarize(p.resolve(name), sum);
      }
    } else {
      sum[0] += Files.isSymbolicLink(p) ? 0 : Files.size(p);
      sum[1]++;
    }
  }

  // ------------------------------------------------------------------ files

  public ByteBuffer truncate(ByteBuffer bb) throws IOException {
    JdoTruncateFileRequest r = req(bb, JdoTruncateFileRequestProto.class);
    synchronized (store) {
      Loc l = writable(follow(existing(r.getPath())));
      if (l.isDir()) {
        throw new Fail(4119, "Cannot truncate a directory: " + l.uri());
      }
      if (store.writers.containsKey(l.file)) {
        throw new Fail(4129, "Failed to truncate " + l.uri() + ": it is being written");
      }
      long size = Files.size(l.file);
      if (r.getSize() < 0 || r.getSize() > size) {
        throw new Fail(4120, "Cannot truncate " + l.uri() + " of size " + size + " to " + r.getSize());
      }
      check(l, FsAction.WRITE);
      try (FileChannel ch = FileChannel.open(l.file, StandardOpenOption.WRITE)) {
        ch.truncate(r.getSize());
      }
      JdoTruncateFileReply reply = new JdoTruncateFileReply();
      // The reply is always true here, whereas HDFS answers false when the new length does not
      // fall on a block boundary and the last block must first go through recovery.
      reply.setRet("true");
      return reply(JdoTruncateFileReplyProto::pack, reply);
    }
  }

  public ByteBuffer concatFile(ByteBuffer bb) throws IOException {
    JdoConcatFileRequest r = req(bb, JdoConcatFileRequestProto.class);
    synchronized (store) {
      Loc t = existing(r.getPath());
      List<Loc> srcs = new ArrayList<>();
      JdoConcatSrc[] given = r.getSources() == null || r.getSources().getConcatSources() == null
          ? new JdoConcatSrc[0] : r.getSources().getConcatSources();
      // Sources are checked only for existence, type and duplicates here; HDFS also requires each
      // source to sit in the same directory as the target and checks the caller's access on the
      // sources.
      for (JdoConcatSrc s : given) {
        Loc l = existing(s.getPath());
        if (l.isDir() || l.file.equals(t.file) || srcs.stream().anyMatch(x -> x.file.equals(l.file))) {
          throw new Fail(4120, "Invalid concat source: " + l.uri());
        }
        srcs.add(l);
      }
      if (t.isDir()) {
        throw new Fail(4119, "The concat target is a directory: " + t.uri());
      }
      check(t, FsAction.WRITE);
      try (FileChannel out = FileChannel.open(t.file, StandardOpenOption.WRITE, StandardOpenOption.APPEND)) {
        for (Loc s : srcs) {
          try (FileChannel in = FileChannel.open(s.file, StandardOpenOption.READ)) {
            for (long pos = 0, n = in.size(); pos < n; ) {
              pos += in.transferTo(pos, n - pos, out);
            }
          }
        }
      }
      for (Loc s : srcs) {
        LocalStore.delete(s.file);
      }
      return null;
    }
  }

  public ByteBuffer createSymlink(ByteBuffer bb) throws IOException {
    JdoCreateSymlinkRequest r = req(bb, JdoCreateSymlinkRequestProto.class);
    synchronized (store) {
      Loc link = loc(r.getLink());
      if (link.exists()) {
        throw new Fail(4111, "File already exists: " + link.uri());
      }
      parentFor(link, r.getCreateParent());
      Loc target = loc(r.getPath());
      Files.createSymbolicLink(link.file, target.file);
      Meta m = newMeta(link, (short) 0777);
      m.target = r.getPath();
      store.save(link.file, m);
      return null;
    }
  }

  public ByteBuffer getLinkTarget(ByteBuffer bb) {
    JdoGetLinkTargetRequest r = req(bb, JdoGetLinkTargetRequestProto.class);
    Loc l = existing(r.getPath());
    if (!l.isLink()) {
      throw new Fail(4120, "Not a symbolic link: " + l.uri());
    }
    JdoGetLinkTargetReply reply = new JdoGetLinkTargetReply();
    reply.setTargetPath(linkTarget(l));
    return reply(JdoGetLinkTargetReplyProto::pack, reply);
  }

  public ByteBuffer getFileBlockLocations(ByteBuffer bb) throws IOException {
    JdoGetFileBlockLocationsRequest r = req(bb, JdoGetFileBlockLocationsRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    long size = l.isDir() ? 0 : Files.size(l.file);
    long block = r.getLogicBlockSize() > 0 ? r.getLogicBlockSize() : blockSize(store.meta(l.file));
    long end = Math.min(size, r.getLen() < 0 ? size : r.getStart() + r.getLen());
    List<JdoFileBlockInfo> blocks = new ArrayList<>();
    for (long off = Math.max(0, r.getStart()) / block * block; off < end; off += block) {
      JdoFileBlockInfo b = new JdoFileBlockInfo();
      b.setOffset(off);
      b.setLength(Math.min(block, size - off));
      // Each block is reported as held on localhost alone, whereas HDFS lists the datanodes that
      // actually store the replicas of each block.
      b.setHosts(new String[] {"localhost"});
      b.setNames(new String[] {"localhost:9866"});
      blocks.add(b);
    }
    JdoFileBlockInfoList list = new JdoFileBlockInfoList();
    list.setBlocks(blocks.toArray(new JdoFileBlockInfo[0]));
    JdoGetFileBlockLocationsReply reply = new JdoGetFileBlockLocationsReply();
    reply.setBlockList(list);
    return reply(JdoGetFileBlockLocationsReplyProto::pack, reply);
  }

  public ByteBuffer getListingCorruptFileBlocks(ByteBuffer bb) {
    JdoGetListingCorruptFileBlocksRequest r = req(bb, JdoGetListingCorruptFileBlocksRequestProto.class);
    existing(r.getPath());
    // Local files keep no block replicas, so none can be corrupt: the listing is always empty.
    JdoFileStatusWithCorruptCheckList list = new JdoFileStatusWithCorruptCheckList();
    list.setFiles(new JdoFileStatusWithCorruptCheckResult[0]);
    JdoGetListingCorruptFileBlocksReply reply = new JdoGetListingCorruptFileBlocksReply();
    reply.setStatusWithCorruptCheckList(list);
    reply.setNextMarker("");
    return reply(JdoGetListingCorruptFileBlocksReplyProto::pack, reply);
  }

  public ByteBuffer recoverLease(ByteBuffer bb) throws IOException {
    JdoRecoverLeaseRequest r = req(bb, JdoRecoverLeaseRequestProto.class);
    Loc l = existing(r.getPath());
    Streams.Writer w = store.writers.get(l.file);
    if (w != null) {
      w.recover();
    }
    JdoRecoverLeaseReply reply = new JdoRecoverLeaseReply();
    reply.setRet(String.valueOf(!store.writers.containsKey(l.file)));
    return reply(JdoRecoverLeaseReplyProto::pack, reply);
  }

  public ByteBuffer isFileClosed(ByteBuffer bb) {
    JdoIsFileClosedRequest r = req(bb, JdoIsFileClosedRequestProto.class);
    Loc l = existing(r.getPath());
    JdoIsFileClosedReply reply = new JdoIsFileClosedReply();
    reply.setRet(String.valueOf(!store.writers.containsKey(l.file)));
    return reply(JdoIsFileClosedReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ checksums

  /**
   * checksumAlgorithm is the capability asked for: 4 MD5-of-MD5-of-CRC32C per block as HDFS computes
   * it, 5 the composite CRC32C of the whole file, 76 the CRC64 object stores report.
   */
  public ByteBuffer getFileChecksum(ByteBuffer bb) throws IOException {
    JdoGetFileChecksumRequest r = req(bb, JdoGetFileChecksumRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    String blockOpt = opt(r.getExtraOptionsList(), "JDO_CHECKSUM_OPTS_BLOCK_SIZE");
    long block = blockOpt != null ? Long.parseLong(blockOpt) : r.getBlockSize() > 0 ? r.getBlockSize()
        : blockSize(store.meta(l.file));
    JdoGetFileChecksumReply reply = new JdoGetFileChecksumReply();
    reply.setChecksum(checksum(l, r.getChecksumAlgorithm(), block));
    return reply(JdoGetFileChecksumReplyProto::pack, reply);
  }

  public ByteBuffer getChecksum2(ByteBuffer bb) throws IOException {
    JdoGetFileChecksum2Request r = req(bb, JdoGetFileChecksum2RequestProto.class);
    Loc l = follow(existing(r.getPath()));
    JdoGetFileChecksum2Reply reply = new JdoGetFileChecksum2Reply();
    reply.setChecksum(checksum(l, 4, blockSize(store.meta(l.file))));
    return reply(JdoGetFileChecksum2ReplyProto::pack, reply);
  }

  JdoFileChecksumResult checksum(Loc l, int algorithm, long block) throws IOException {
    if (l.isDir()) {
      throw new Fail(4119, "Cannot compute the checksum of a directory: " + l.uri());
    }
    int bytesPerCrc = (int) confLong("dfs.bytes-per-checksum", 512);
    boolean crc32 = "CRC32".equalsIgnoreCase(conf("dfs.checksum.type", "CRC32C"));
    JdoFileChecksumResult c = new JdoFileChecksumResult();
    c.setCrcType(crc32 ? 2 : 1);
    c.setBytesPerCrc(bytesPerCrc);
    try (InputStream in = Files.newInputStream(l.file)) {
      if (algorithm == 76) {
        c.setCheckSumMode(2);
        c.setMd5(Long.toUnsignedString(checksumOf(in, new CRC64()).getValue()));
      } else if (algorithm == 5) {
        c.setCheckSumMode(1);
        c.setCrc((int) checksumOf(in, crc32 ? new CRC32() : new CRC32C()).getValue());
      } else {
        MessageDigest fileMd5 = md5();
        byte[] chunk = new byte[bytesPerCrc];
        long blocks = 0;
        for (boolean more = true; more; ) {
          MessageDigest blockMd5 = md5();
          long inBlock = 0;
          int n = 0;
          while (inBlock < block && (n = in.readNBytes(chunk, 0, (int) Math.min(bytesPerCrc, block - inBlock))) > 0) {
            Checksum crc = crc32 ? new CRC32() : new CRC32C();
            crc.update(chunk, 0, n);
            blockMd5.update(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
            inBlock += n;
          }
          more = inBlock == block && n > 0;
          if (inBlock > 0) {
            fileMd5.update(blockMd5.digest());
            blocks++;
          }
        }
        c.setCheckSumMode(0);
        c.setBytesPerCrc(blocks == 0 ? 0 : bytesPerCrc);
        c.setCrcPerBlock(blocks > 1 ? block / bytesPerCrc : 0);
        c.setMd5(hex(fileMd5.digest()));
      }
    }
    return c;
  }

  /** crc, updated with the rest of the stream. */
  static Checksum checksumOf(InputStream in, Checksum crc) throws IOException {
    byte[] buf = new byte[1 << 16];
    for (int n; (n = in.read(buf)) > 0; ) {
      crc.update(buf, 0, n);
    }
    return crc;
  }

  static MessageDigest md5() {
    try {
      return MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  static String hex(byte[] b) {
    StringBuilder s = new StringBuilder();
    for (byte x : b) {
      s.append(String.format("%02x", x));
    }
    return s.toString();
  }

  // ------------------------------------------------------------------ attributes

  public ByteBuffer setPermission(ByteBuffer bb) throws IOException {
    JdoSetPermissionRequest r = req(bb, JdoSetPermissionRequestProto.class);
    synchronized (store) {
      Loc l = existing(r.getPath());
      checkOwner(l);
      for (Loc x : r.getRecursive() && l.isDir() ? tree(l) : Collections.singletonList(l)) {
        Meta m = store.meta(x.file);
        m.permission = (short) (r.getPermission() & 07777);
        store.save(x.file, m);
      }
      return null;
    }
  }

  public ByteBuffer setOwner(ByteBuffer bb) throws IOException {
    JdoSetOwnerRequest r = req(bb, JdoSetOwnerRequestProto.class);
    synchronized (store) {
      Loc l = existing(r.getPath());
      boolean newOwner = r.getUsername() != null && !r.getUsername().isEmpty();
      boolean newGroup = r.getGroupName() != null && !r.getGroupName().isEmpty();
      if (newOwner && !superuser() && !r.getUsername().equals(owner(store.meta(l.file)))) {
        throw new Fail(5002, "Permission denied: only the superuser can change the owner of " + l.uri());
      }
      checkOwner(l);
      if (newGroup && !superuser() && !groups(user).contains(r.getGroupName())) {
        throw new Fail(5002, "Permission denied: user " + user + " does not belong to " + r.getGroupName());
      }
      for (Loc x : r.getRecursive() && l.isDir() ? tree(l) : Collections.singletonList(l)) {
        Meta m = store.meta(x.file);
        m.owner = newOwner ? r.getUsername() : m.owner;
        m.group = newGroup ? r.getGroupName() : m.group;
        store.save(x.file, m);
      }
      return null;
    }
  }

  List<Loc> tree(Loc dir) throws IOException {
    List<Loc> all = new ArrayList<>();
    all.add(dir);
    for (String rel : entries(dir.file, true)) {
      all.add(child(dir, rel));
    }
    return all;
  }

  /** The objects at or under l: l itself and, when it is a directory, all it holds. */
  List<Loc> objects(Loc l) throws IOException {
    return l.isDir() ? tree(l) : Collections.singletonList(l);
  }

  public ByteBuffer setTimes(ByteBuffer bb) throws IOException {
    JdoSetTimesRequest r = req(bb, JdoSetTimesRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    check(l, FsAction.WRITE);
    times(l, r.getMtime(), r.getAtime());
    return null;
  }

  static void times(Loc l, long mtime, long atime) throws IOException {
    Files.getFileAttributeView(l.file, BasicFileAttributeView.class, LocalStore.NOFOLLOW).setTimes(
        mtime >= 0 ? FileTime.fromMillis(mtime) : null, atime >= 0 ? FileTime.fromMillis(atime) : null, null);
  }

  /** Sets what the request carries: owner, group, permission, times, replication, block size, ACL, xattrs. */
  public ByteBuffer setMeta(ByteBuffer bb) throws IOException {
    JdoSetMetaRequest r = req(bb, JdoSetMetaRequestProto.class);
    synchronized (store) {
      Loc l = existing(r.getPath());
      checkOwner(l);
      Meta m = store.meta(l.file);
      m.owner = r.getOwner() != null && !r.getOwner().isEmpty() ? r.getOwner() : m.owner;
      m.group = r.getGroup() != null && !r.getGroup().isEmpty() ? r.getGroup() : m.group;
      m.permission = r.getPermission() != 0 ? (short) (r.getPermission() & 07777) : m.permission;
      m.replication = r.getReplication() > 0 ? (Short) r.getReplication() : m.replication;
      m.blockSize = r.getBlockSize() > 0 ? (Long) r.getBlockSize() : m.blockSize;
      if (r.getXAttrs() != null && r.getXAttrs().getFileXattrs() != null) {
        for (JdoFileXattr x : r.getXAttrs().getFileXattrs()) {
          m.xattrs = m.xattrs == null ? new TreeMap<>() : m.xattrs;
          m.xattrs.put(xattrKey(x.getNameSpace(), x.getName()), x.getValue() == null ? "" : x.getValue());
        }
      }
      store.save(l.file, m);
      if (r.getAclSpec() != null && !r.getAclSpec().isEmpty()) {
        Map<String, AclEntry> acl = aclMap(m, l.isDir());
        for (AclEntry e : AclEntry.parseAclSpec(r.getAclSpec(), true)) {
          acl.put(key(e), e);
        }
        applyAcl(l, m, acl, false);
      }
      times(l, r.getMtime() > 0 ? r.getMtime() : -1, r.getAtime() > 0 ? r.getAtime() : -1);
      return null;
    }
  }

  // ------------------------------------------------------------------ xattrs

  static String xattrKey(int ns, String name) {
    return (ns >= 0 && ns < XATTR_NS.length ? XATTR_NS[ns] : "user") + "." + name;
  }

  /** The xattrs of m, all of them or the named ones (each must exist), with or without values. */
  static JdoFileXattrList xattrList(Meta m, JdoFileXattr[] names, boolean values) {
    List<JdoFileXattr> out = new ArrayList<>();
    Map<String, String> all = m.xattrs == null ? Collections.emptyMap() : m.xattrs;
    List<String> keys = new ArrayList<>();
    if (names == null || names.length == 0) {
      keys.addAll(all.keySet());
    } else {
      for (JdoFileXattr n : names) {
        keys.add(xattrKey(n.getNameSpace(), n.getName()));
      }
    }
    for (String k : keys) {
      if (!all.containsKey(k)) {
        throw new Fail(4201, "At least one of the attributes provided was not found: " + k);
      }
      int dot = k.indexOf('.');
      JdoFileXattr x = new JdoFileXattr();
      x.setNameSpace((short) Arrays.asList(XATTR_NS).indexOf(k.substring(0, dot)));
      x.setName(k.substring(dot + 1));
      x.setValue(values ? all.get(k) : null);
      out.add(x);
    }
    JdoFileXattrList list = new JdoFileXattrList();
    list.setFileXattrs(out.toArray(new JdoFileXattr[0]));
    return list;
  }

  public ByteBuffer setXAttr(ByteBuffer bb) throws IOException {
    JdoSetXattrRequest r = req(bb, JdoSetXattrRequestProto.class);
    synchronized (store) {
      Loc l = existing(r.getPath());
      check(l, FsAction.WRITE);
      Meta m = store.meta(l.file);
      m.xattrs = m.xattrs == null ? new TreeMap<>() : m.xattrs;
      m.xattrs.put(xattrKey(r.getXAttrNs(), r.getXAttrName()), r.getXAttrValue() == null ? "" : r.getXAttrValue());
      store.save(l.file, m);
      return null;
    }
  }

  public ByteBuffer getXAttr(ByteBuffer bb) {
    JdoGetXattrRequest r = req(bb, JdoGetXattrRequestProto.class);
    Loc l = existing(r.getPath());
    check(l, FsAction.READ);
    Meta m = store.meta(l.file);
    String k = xattrKey(r.getXAttrNs(), r.getXAttrName());
    if (m.xattrs == null || !m.xattrs.containsKey(k)) {
      throw new Fail(4201, "At least one of the attributes provided was not found: " + k);
    }
    JdoGetXattrReply reply = new JdoGetXattrReply();
    reply.setXAttrValue(m.xattrs.get(k));
    return reply(JdoGetXattrReplyProto::pack, reply);
  }

  public ByteBuffer getXAttrs(ByteBuffer bb) {
    JdoGetXattrsRequest r = req(bb, JdoGetXattrsRequestProto.class);
    Loc l = existing(r.getPath());
    check(l, FsAction.READ);
    JdoGetXattrsReply reply = new JdoGetXattrsReply();
    reply.setXattrList(xattrList(store.meta(l.file), r.getXattrList() == null ? null : r.getXattrList().getFileXattrs(), true));
    return reply(JdoGetXattrsReplyProto::pack, reply);
  }

  public ByteBuffer listXAttrs(ByteBuffer bb) {
    JdoListXattrsRequest r = req(bb, JdoListXattrsRequestProto.class);
    Loc l = existing(r.getPath());
    check(l, FsAction.READ);
    JdoListXattrsReply reply = new JdoListXattrsReply();
    reply.setXattrList(xattrList(store.meta(l.file), null, false));
    return reply(JdoListXattrsReplyProto::pack, reply);
  }

  public ByteBuffer removeXAttr(ByteBuffer bb) throws IOException {
    JdoRemoveXattrRequest r = req(bb, JdoRemoveXattrRequestProto.class);
    synchronized (store) {
      Loc l = existing(r.getPath());
      check(l, FsAction.WRITE);
      String k = xattrKey(r.getXAttrNs(), r.getXAttrName());
      for (Loc x : r.getRecursive() && l.isDir() ? tree(l) : Collections.singletonList(l)) {
        Meta m = store.meta(x.file);
        if ((m.xattrs == null || m.xattrs.remove(k) == null) && x == l) {
          throw new Fail(4201, "The attribute to remove was not found: " + k);
        }
        store.save(x.file, m);
      }
      return null;
    }
  }

  // ------------------------------------------------------------------ storage policies

  public ByteBuffer setStoragePolicy(ByteBuffer bb) throws IOException {
    JdoSetStoragePolicyRequest r = req(bb, JdoSetStoragePolicyRequestProto.class);
    synchronized (store) {
      Loc l = existing(r.getPath());
      check(l, FsAction.WRITE);
      Meta m = store.meta(l.file);
      m.storagePolicy = r.getStoragePolicy();
      store.save(l.file, m);
      return null;
    }
  }

  public ByteBuffer unsetStoragePolicy(ByteBuffer bb) throws IOException {
    JdoUnsetStoragePolicyRequest r = req(bb, JdoUnsetStoragePolicyRequestProto.class);
    synchronized (store) {
      Loc l = existing(r.getPath());
      check(l, FsAction.WRITE);
      Meta m = store.meta(l.file);
      m.storagePolicy = null;
      store.save(l.file, m);
      return null;
    }
  }

  /** The policy in effect: the object's own, else the nearest ancestor's; 0 when none is set. */
  Loc policySource(Loc l) {
    for (Loc x = l; ; x = x.parent()) {
      if (store.meta(x.file).storagePolicy != null || x.isRoot()) {
        return x;
      }
    }
  }

  public ByteBuffer getStoragePolicy(ByteBuffer bb) {
    JdoGetStoragePolicyRequest r = req(bb, JdoGetStoragePolicyRequestProto.class);
    Integer id = store.meta(policySource(existing(r.getPath())).file).storagePolicy;
    JdoGetStoragePolicyReply reply = new JdoGetStoragePolicyReply();
    reply.setStoragePolicyId(id == null ? 0 : id);
    return reply(JdoGetStoragePolicyReplyProto::pack, reply);
  }

  public ByteBuffer getLocalStoragePolicy(ByteBuffer bb) {
    JdoGetLocalStoragePolicyRequest r = req(bb, JdoGetLocalStoragePolicyRequestProto.class);
    Integer id = store.meta(existing(r.getPath()).file).storagePolicy;
    JdoGetLocalStoragePolicyReply reply = new JdoGetLocalStoragePolicyReply();
    reply.setLocalStoragePolicyId(id == null ? 0 : id);
    return reply(JdoGetLocalStoragePolicyReplyProto::pack, reply);
  }

  public ByteBuffer checkStoragePolicy(ByteBuffer bb) throws IOException {
    JdoCheckStoragePolicyRequest r = req(bb, JdoCheckStoragePolicyRequestProto.class);
    Loc l = existing(r.getPath());
    Loc src = policySource(l);
    Integer id = store.meta(src.file).storagePolicy;
    String msg;
    if (id == null) {
      msg = "No storage policy is set on " + l.uri() + " or its ancestors";
    } else {
      int mismatched = 0;
      int files = 0;
      for (Loc x : objects(l)) {
        if (!x.isDir()) {
          files++;
          Integer cls = store.meta(x.file).storageClass;
          mismatched += id >= 65 && id <= 69 && (cls != null ? cls : 1) != id - 64 ? 1 : 0;
        }
      }
      msg = "The storage policy of " + l.uri() + " is " + id + (src.file.equals(l.file) ? "" : " (inherited from "
          + src.uri() + ")") + "; " + (files - mismatched) + " of " + files + " files satisfy it";
    }
    JdoCheckStoragePolicyReply reply = new JdoCheckStoragePolicyReply();
    reply.setMessage(msg);
    return reply(JdoCheckStoragePolicyReplyProto::pack, reply);
  }
}
