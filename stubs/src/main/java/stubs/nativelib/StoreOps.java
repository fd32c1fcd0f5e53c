/*
 * Stand-in for the product's closed native library: the JindoNativeSystem calls of the stores
 * (archive, tagging, snapshots, proxy users, group mappings, multipart upload, batch import and
 * jobs, dumps, cache, report, meta cache, mounts, echo, rename2's folder moves and deletes, the
 * storage class and checksum2 of a create, and batch jobs), on the same LocalStore as FsOps.
 * Store-wide state is kept in <root>/.standin/: proxyusers.json, groups.json, mounts.json,
 * cache.json, jobs/<id>.json, metacache/<hash>.json and mpu/<uploadId>/ (upload.json, part-<n>).
 * Archived objects (storage class 3, 4, 5) must be restored before they can be read. Buckets keep no
 * history versions: a version listing shows each object as its one, latest version "null".
 */
package stubs.nativelib;

import com.aliyun.jindodata.api.spec.protos.*;
import com.google.gson.reflect.TypeToken;
import org.apache.hadoop.fs.permission.FsAction;
import stubs.nativelib.LocalStore.Loc;
import stubs.nativelib.LocalStore.Meta;
import stubs.nativelib.NativeStandIn.Fail;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class StoreOps extends FsOps {
  static final TypeToken<TreeMap<String, String>> STRINGS = new TypeToken<TreeMap<String, String>>() { };
  static final TypeToken<LinkedHashMap<String, Object>> RECORD = new TypeToken<LinkedHashMap<String, Object>>() { };
  static final TypeToken<TreeMap<String, Map<String, Object>>> RECORDS =
      new TypeToken<TreeMap<String, Map<String, Object>>>() { };

  /** Objects of an archive storage class can't be read until restored. */
  @Override
  public ByteBuffer openFile(ByteBuffer bb, Object reader) throws Exception {
    JdoOpenFileRequest r = req(bb, JdoOpenFileRequestProto.class);
    Loc l = loc(r.getPath());
    Meta m = l.exists() && !l.isDir() ? store.meta(l.file) : new Meta();
    if (m.storageClass != null && m.storageClass >= 3 && m.storageClass <= 5 && restoreStatus(m) != 2) {
      throw new Fail(4113, "The object " + l.uri() + " is archived; restore it before reading");
    }
    return super.openFile(bb, reader);
  }

  /** HSM: CLOUD_* policies (65-69) move the files to that storage class, *_RESTORED (80-82) restore them. */
  @Override
  public ByteBuffer setStoragePolicy(ByteBuffer bb) throws IOException {
    JdoSetStoragePolicyRequest r = req(bb, JdoSetStoragePolicyRequestProto.class);
    int id = r.getStoragePolicy();
    if (id >= 80 && id <= 82) {
      String days = opt(r.getExtraOptionsList(), "JDO_SET_STORAGE_POLICY_OPTS_RESTORE_DAYS");
      restoreFiles(existing(r.getPath()), days == null ? 1 : Integer.parseInt(days), new ArrayList<>(), new ArrayList<>());
      return null;
    }
    super.setStoragePolicy(bb);
    if (id >= 65 && id <= 69) {
      setClass(existing(r.getPath()), id - 64, new ArrayList<>());
    }
    return null;
  }

  /** A create may name the new object's storage class and the checksum of its source (checksum2). */
  @Override
  public ByteBuffer createFile(ByteBuffer bb, Object writer) throws Exception {
    ByteBuffer out = super.createFile(bb, writer);
    JdoCreateFileRequest r = req(bb, JdoCreateFileRequestProto.class);
    String cls = opt(r.getExtraOptionsList(), "JDO_CREATE_OPTS_STORAGE_CLASS");
    String checksum2 = opt(r.getExtraOptionsList(), "JDO_CREATE_OPTS_OBJECT_CHECKSUM2");
    Loc l = loc(r.getPath());
    if ((cls != null && Integer.parseInt(cls) > 0 || checksum2 != null) && Files.exists(LocalStore.sidecar(l.file))) {
      synchronized (store) {
        Meta m = store.meta(l.file);
        m.storageClass = cls != null && Integer.parseInt(cls) > 0 ? Integer.valueOf(cls) : m.storageClass;
        m.checksum2 = checksum2;
        store.save(l.file, m);
      }
    }
    return out;
  }

  /** The checksum of the content, in the algorithm of the source checksum the object was created with (else HDFS's). */
  @Override
  public ByteBuffer getChecksum2(ByteBuffer bb) throws IOException {
    JdoGetFileChecksum2Request r = req(bb, JdoGetFileChecksum2RequestProto.class);
    Loc l = follow(existing(r.getPath()));
    String source = l.isDir() || store.meta(l.file).checksum2 == null ? "" : store.meta(l.file).checksum2;
    java.util.regex.Matcher md5 = java.util.regex.Pattern.compile("MD5-of-(\\d+)MD5-of-\\d+CRC32C?:.*").matcher(source);
    if (!md5.matches() && !source.startsWith("COMPOSITE-")) {
      return super.getChecksum2(bb);
    }
    long perBlock = md5.matches() ? Long.parseLong(md5.group(1)) : 0;
    JdoGetFileChecksum2Reply reply = new JdoGetFileChecksum2Reply();
    reply.setChecksum(checksum(l, md5.matches() ? 4 : 5,
        perBlock > 0 ? perBlock * confLong("dfs.bytes-per-checksum", 512) : blockSize(store.meta(l.file))));
    return reply(JdoGetFileChecksum2ReplyProto::pack, reply);
  }

  /** Listed with versions, each object is its one latest version, "null" as in an unversioned bucket. */
  @Override
  public ByteBuffer listDirectory(ByteBuffer bb) throws IOException {
    ByteBuffer out = super.listDirectory(bb);
    JdolistDirectoryRequest r = req(bb, JdolistDirectoryRequestProto.class);
    if (!"true".equals(opt(r.getExtraOptionsList(), "JDO_LIST_OPTS_VERSIONS"))) {
      return out;
    }
    JdolistDirectoryReply reply = req(out, JdolistDirectoryReplyProto.class);
    for (JdoFileStatusResult s : reply.getStatusList().getFiles()) {
      s.setVersionId(s.getFileType() == 2 ? "null" : null);
      s.setVersionState(0);
    }
    return reply(JdolistDirectoryReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ rename2: folder moves and deletes

  /** Hidden entries as Hadoop's and Hive's file filters see them. */
  static boolean hidden(String name) {
    return name.startsWith("_") || name.startsWith(".");
  }

  /**
   * With JDO_RENAME_OPTS_APPEND_NAME, the entries of the source folder move into the destination
   * folder (created if missing), hidden ones left behind if asked. A name taken there fails the
   * whole move unless the option is true: then the entry takes the first free "name_copy_N.ext".
   */
  @Override
  public ByteBuffer rename(ByteBuffer bb) throws IOException {
    JdoRenamePathRequest r = req(bb, JdoRenamePathRequestProto.class);
    String appendName = opt(r.getExtraOptionsList(), "JDO_RENAME_OPTS_APPEND_NAME");
    if (appendName == null) {
      return super.rename(bb);
    }
    boolean ignoreHidden = "true".equals(opt(r.getExtraOptionsList(), "JDO_RENAME_OPTS_IS_IGNORE_HIDDEN"));
    synchronized (store) {
      Loc s = writable(existing(r.getSrcPath()));
      Loc d = writable(loc(r.getDstPath()));
      if (!s.isDir()) {
        throw new Fail(4103, "Source is not a folder: " + s.uri());
      }
      if (d.key.startsWith(s.key + "/") || d.file.equals(s.file)) {
        throw new Fail(4101, "Cannot move the files of " + s.uri() + " into " + d.uri());
      }
      mkdirs(d, (short) 0777);
      check(s, FsAction.WRITE_EXECUTE);
      check(d, FsAction.WRITE_EXECUTE);
      Map<Loc, Loc> moves = new LinkedHashMap<>();
      java.util.Set<Path> targets = new java.util.HashSet<>();
      for (String name : LocalStore.children(s.file)) {
        Loc to = d.child(name);
        if (ignoreHidden && hidden(name)) {
          continue;
        }
        if (to.exists() && !"true".equals(appendName)) {
          throw new Fail(4105, "Destination exists: " + to.uri());
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; to.exists() || targets.contains(to.file); i++) {
          to = d.child(base + "_copy_" + i + ext);
        }
        moves.put(s.child(name), to);
        targets.add(to.file);
      }
      for (Map.Entry<Loc, Loc> m : moves.entrySet()) {
        move(m.getKey(), m.getValue());
      }
      return renameRet("true");
    }
  }

  /** With JDO_REMOVE_OPTS_IS_IGNORE_HIDDEN, a folder keeps itself and its hidden entries. */
  @Override
  public ByteBuffer remove(ByteBuffer bb) throws IOException {
    JdoRemovePathRequest r = req(bb, JdoRemovePathRequestProto.class);
    if (!"true".equals(opt(r.getExtraOptionsList(), "JDO_REMOVE_OPTS_IS_IGNORE_HIDDEN"))) {
      return super.remove(bb);
    }
    synchronized (store) {
      Loc l = writable(existing(r.getPath()));
      if (!l.isDir()) {
        return super.remove(bb);
      }
      check(l, FsAction.WRITE_EXECUTE);
      for (String name : LocalStore.children(l.file)) {
        Loc x = l.child(name);
        if (hidden(name)) {
          continue;
        }
        if (x.isDir() && !r.getRecursive() && !LocalStore.children(x.file).isEmpty()) {
          throw new Fail(4109, "Directory is not empty: " + x.uri());
        }
        delete(x);
      }
      return removeRet("true");
    }
  }

  // ------------------------------------------------------------------ archive and tagging

  /** Sets the storage class of the files at or under l; returns their paths. */
  void setClass(Loc l, int storageClass, List<String> items) throws IOException {
    synchronized (store) {
      for (Loc x : objects(l)) {
        if (!x.isDir()) {
          Meta m = store.meta(x.file);
          m.storageClass = storageClass;
          m.restoreStatus = null;
          m.restoreUntil = null;
          store.save(x.file, m);
          items.add(x.uri());
        }
      }
    }
  }

  /** Archive objects stay restored for 1 to 7 days, cold and deep cold archive ones up to 365. */
  void restoreFiles(Loc l, int days, List<String> items, List<JdoErrorPath> skipped) throws IOException {
    synchronized (store) {
      List<Loc> archived = new ArrayList<>();
      for (Loc x : objects(l)) {
        if (x.isDir()) {
          continue;
        }
        Meta m = store.meta(x.file);
        if (m.storageClass == null || m.storageClass < 3 || m.storageClass > 5) {
          JdoErrorPath e = new JdoErrorPath();
          e.setErrCode(4120);
          e.setErrMessage("not archived");
          e.setPath(x.uri());
          skipped.add(e);
          continue;
        }
        if (days < 1 || days > (m.storageClass == 3 ? 7 : 365)) {
          throw new Fail(4120, "InvalidArgument: " + days + " restore days out of 1-" + (m.storageClass == 3 ? 7 : 365)
              + " for " + x.uri());
        }
        archived.add(x);
      }
      for (Loc x : archived) {
        Meta m = store.meta(x.file);
        // A restore takes effect at once here: the status goes straight to restored and the object
        // can be read right away. On OSS, restoring an archived object runs for minutes to hours
        // before the object can be read.
        m.restoreStatus = 2;
        m.restoreUntil = System.currentTimeMillis() + Math.max(1, days) * 86400000L;
        store.save(x.file, m);
        items.add(x.uri());
      }
    }
  }

  /**
   * Archive moves the files at or under l to a colder class (IA to deep cold archive), unarchive the
   * archived ones (3-5) to a warmer class; the others are left as they are and not listed.
   */
  void moveClass(Loc l, int storageClass, boolean archive, List<String> items) throws IOException {
    if (archive ? storageClass < 2 || storageClass > 5 : storageClass > 4) {
      throw new Fail(4120, "InvalidArgument: cannot " + (archive ? "" : "un") + "archive to storage class " + storageClass);
    }
    synchronized (store) {
      for (Loc x : objects(l)) {
        Integer cls = x.isDir() ? null : store.meta(x.file).storageClass;
        int now = cls == null ? 1 : cls;
        if (!x.isDir() && (archive ? now < storageClass : now >= 3 && now > storageClass)) {
          setClass(x, storageClass, items);
        }
      }
    }
  }

  public ByteBuffer archivePath(ByteBuffer bb) throws IOException {
    JdoArchiveRequest r = req(bb, JdoArchiveRequestProto.class);
    List<String> items = new ArrayList<>();
    moveClass(existing(r.getPath()), r.getStorageClass() > 0 ? r.getStorageClass() : 3, true, items);
    JdoArchiveReply reply = new JdoArchiveReply();
    reply.setArchiveItems(items.toArray(new String[0]));
    return reply(JdoArchiveReplyProto::pack, reply);
  }

  public ByteBuffer unarchivePath(ByteBuffer bb) throws IOException {
    JdoUnarchiveRequest r = req(bb, JdoUnarchiveRequestProto.class);
    List<String> items = new ArrayList<>();
    moveClass(existing(r.getPath()), r.getStorageClass() > 0 ? r.getStorageClass() : 1, false, items);
    JdoUnarchiveReply reply = new JdoUnarchiveReply();
    reply.setUnArchiveItems(items.toArray(new String[0]));
    return reply(JdoUnarchiveReplyProto::pack, reply);
  }

  public ByteBuffer restorePath(ByteBuffer bb) throws IOException {
    JdoRestoreRequest r = req(bb, JdoRestoreRequestProto.class);
    List<String> items = new ArrayList<>();
    List<JdoErrorPath> skipped = new ArrayList<>();
    restoreFiles(existing(r.getPath()), r.getDays(), items, skipped);
    JdoErrorPathList skipList = new JdoErrorPathList();
    skipList.setErrorPaths(skipped.toArray(new JdoErrorPath[0]));
    JdoRestoreReply reply = new JdoRestoreReply();
    reply.setRequestId(UUID.randomUUID().toString());
    reply.setRestoreItems(items.toArray(new String[0]));
    reply.setSkipList(skipList);
    return reply(JdoRestoreReplyProto::pack, reply);
  }

  ByteBuffer putTags(String path, JdoStringKeyValuePairList tags) throws IOException {
    synchronized (store) {
      Loc l = existing(path);
      check(l, FsAction.WRITE);
      Meta m = store.meta(l.file);
      m.tags = new TreeMap<>();
      if (tags != null && tags.getPairs() != null) {
        for (JdoStringKeyValuePair p : tags.getPairs()) {
          m.tags.put(p.getKey(), p.getValue() == null ? "" : p.getValue());
        }
      }
      m.tags = m.tags.isEmpty() ? null : m.tags;
      store.save(l.file, m);
      return null;
    }
  }

  public ByteBuffer putObjectTagging(ByteBuffer bb) throws IOException {
    JdoPutObjectTaggingRequest r = req(bb, JdoPutObjectTaggingRequestProto.class);
    return putTags(r.getPath(), r.getTags());
  }

  public ByteBuffer putTagging(ByteBuffer bb) throws IOException {
    JdoPutTaggingRequest r = req(bb, JdoPutTaggingRequestProto.class);
    return putTags(r.getPath(), r.getTags());
  }

  public ByteBuffer getObjectTagging(ByteBuffer bb) {
    JdoGetObjectTaggingRequest r = req(bb, JdoGetObjectTaggingRequestProto.class);
    Meta m = store.meta(existing(r.getPath()).file);
    List<JdoStringKeyValuePair> pairs = new ArrayList<>();
    for (Map.Entry<String, String> e : (m.tags == null ? new TreeMap<String, String>() : m.tags).entrySet()) {
      JdoStringKeyValuePair p = new JdoStringKeyValuePair();
      p.setKey(e.getKey());
      p.setValue(e.getValue());
      pairs.add(p);
    }
    JdoStringKeyValuePairList list = new JdoStringKeyValuePairList();
    list.setPairs(pairs.toArray(new JdoStringKeyValuePair[0]));
    JdoGetObjectTaggingReply reply = new JdoGetObjectTaggingReply();
    reply.setTags(list);
    return reply(JdoGetObjectTaggingReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ snapshots

  Loc snapshottable(String path) {
    Loc l = existing(path);
    if (!l.isDir() || !Boolean.TRUE.equals(store.meta(l.file).snapshottable)) {
      throw new Fail(4125, "Directory is not a snapshottable directory: " + l.uri());
    }
    checkOwner(l);
    return l;
  }

  Path snapshot(Loc dir, String name, boolean mustExist) {
    if (name == null || name.isEmpty() || name.contains("/") || name.equals(".") || name.equals("..")) {
      throw new Fail(4125, "Invalid snapshot name: " + name);
    }
    Path p = dir.file.resolve(LocalStore.SNAPSHOTS).resolve(name);
    if (mustExist != Files.isDirectory(p)) {
      throw new Fail(4125, "Snapshot " + name + (mustExist ? " does not exist" : " already exists") + " in " + dir.uri());
    }
    return p;
  }

  public ByteBuffer allowSnapshot(ByteBuffer bb) throws IOException {
    JdoAllowSnapshotRequest r = req(bb, JdoAllowSnapshotRequestProto.class);
    synchronized (store) {
      Loc l = existing(r.getPath());
      if (!l.isDir()) {
        throw new Fail(4125, "Not a directory: " + l.uri());
      }
      checkOwner(l);
      Meta m = store.meta(l.file);
      m.snapshottable = true;
      store.save(l.file, m);
      return null;
    }
  }

  public ByteBuffer disallowSnapshot(ByteBuffer bb) throws IOException {
    JdoDisallowSnapshotRequest r = req(bb, JdoDisallowSnapshotRequestProto.class);
    synchronized (store) {
      Loc l = snapshottable(r.getPath());
      Path snaps = l.file.resolve(LocalStore.SNAPSHOTS);
      if (Files.isDirectory(snaps) && !LocalStore.children(snaps).isEmpty()) {
        throw new Fail(4125, "The directory " + l.uri() + " has snapshots; delete them first");
      }
      Meta m = store.meta(l.file);
      m.snapshottable = null;
      store.save(l.file, m);
      return null;
    }
  }

  public ByteBuffer createSnapshot(ByteBuffer bb) throws IOException {
    JdoCreateSnapshotRequest r = req(bb, JdoCreateSnapshotRequestProto.class);
    synchronized (store) {
      Loc l = snapshottable(r.getPath());
      String name = r.getSnapshotName() != null && !r.getSnapshotName().isEmpty() ? r.getSnapshotName()
          : new SimpleDateFormat("'s'yyyyMMdd-HHmmss.SSS").format(new Date());
      Path p = snapshot(l, name, false);
      Files.createDirectories(p.getParent());
      LocalStore.copy(l.file, p);
      return null;
    }
  }

  public ByteBuffer removeSnapshot(ByteBuffer bb) throws IOException {
    JdoDeleteSnapshotRequest r = req(bb, JdoDeleteSnapshotRequestProto.class);
    synchronized (store) {
      LocalStore.delete(snapshot(snapshottable(r.getPath()), r.getSnapshotName(), true));
      return null;
    }
  }

  public ByteBuffer renameSnapshot(ByteBuffer bb) throws IOException {
    JdoRenameSnapshotRequest r = req(bb, JdoRenameSnapshotRequestProto.class);
    synchronized (store) {
      Loc l = snapshottable(r.getPath());
      Files.move(snapshot(l, r.getSnapshotOldName(), true), snapshot(l, r.getSnapshotNewName(), false));
      return null;
    }
  }

  /** Size and mtime of every entry in a directory (all levels when recursive), by path relative to it. */
  static Map<String, String> fingerprint(Path dir, boolean recursive) throws IOException {
    Map<String, String> out = new TreeMap<>();
    for (String rel : entries(dir, recursive)) {
      Path p = dir.resolve(rel);
      out.put(rel, Files.isDirectory(p, LocalStore.NOFOLLOW) ? "dir" : Files.isSymbolicLink(p) ? "link"
          : Files.size(p) + "@" + Files.getLastModifiedTime(p).toMillis());
    }
    return out;
  }

  /** Diff entries as HDFS's SnapshotDiffReport.DiffType ordinals: 0 create, 1 modify, 2 delete. */
  static JdoDiffReportList diff(Map<String, String> from, Map<String, String> to) {
    List<JdoDiffReport> out = new ArrayList<>();
    for (Map.Entry<String, String> e : to.entrySet()) {
      String before = from.get(e.getKey());
      if (before == null || !before.equals(e.getValue()) && !"dir".equals(e.getValue())) {
        JdoDiffReport d = new JdoDiffReport();
        d.setDiffType((short) (before == null ? 0 : 1));
        d.setSourcePath(e.getKey());
        out.add(d);
      }
    }
    for (String k : from.keySet()) {
      if (!to.containsKey(k)) {
        JdoDiffReport d = new JdoDiffReport();
        d.setDiffType((short) 2);
        d.setSourcePath(k);
        out.add(d);
      }
    }
    JdoDiffReportList list = new JdoDiffReportList();
    list.setReportEntrys(out.toArray(new JdoDiffReport[0]));
    return list;
  }

  public ByteBuffer snapshotDiff(ByteBuffer bb) throws IOException {
    JdoSnapshotDiffRequest r = req(bb, JdoSnapshotDiffRequestProto.class);
    Loc l = snapshottable(r.getPath());
    Path from = r.getFromSnapshot() == null || r.getFromSnapshot().isEmpty() || r.getFromSnapshot().equals(".")
        ? l.file : snapshot(l, r.getFromSnapshot(), true);
    Path to = r.getToSnapshot() == null || r.getToSnapshot().isEmpty() || r.getToSnapshot().equals(".")
        ? l.file : snapshot(l, r.getToSnapshot(), true);
    JdoSnapshotDiffReportReply reply = new JdoSnapshotDiffReportReply();
    reply.setDiffList(diff(fingerprint(from, true), fingerprint(to, true)));
    return reply(JdoSnapshotDiffReportReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ proxy users and group mappings

  static JdoProxyUser proxyUser(String name, Map<String, Object> rec) {
    JdoProxyUser u = new JdoProxyUser();
    u.setProxyUser(name);
    u.setUsers((String) rec.get("users"));
    u.setGroups((String) rec.get("groups"));
    u.setHosts((String) rec.get("hosts"));
    return u;
  }

  void addProxies(JdoProxyUser[] users) throws IOException {
    synchronized (store) {
      TreeMap<String, Map<String, Object>> all = store.state("proxyusers", RECORDS, new TreeMap<>());
      for (JdoProxyUser u : users == null ? new JdoProxyUser[0] : users) {
        if (u.getProxyUser() == null || u.getProxyUser().isEmpty()) {
          throw new Fail(4120, "A proxy user needs a name");
        }
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("users", u.getUsers());
        rec.put("groups", u.getGroups());
        rec.put("hosts", u.getHosts());
        all.put(u.getProxyUser(), rec);
      }
      store.saveState("proxyusers", all);
    }
  }

  public ByteBuffer addProxyUser(ByteBuffer bb) throws IOException {
    JdoAddProxyUserRequest r = req(bb, JdoAddProxyUserRequestProto.class);
    addProxies(new JdoProxyUser[] {r.getProxyUser()});
    return null;
  }

  public ByteBuffer addProxyUsers(ByteBuffer bb) throws IOException {
    JdoAddProxyUsersRequest r = req(bb, JdoAddProxyUsersRequestProto.class);
    addProxies(r.getProxyUserList() == null ? null : r.getProxyUserList().getProxyUsers());
    return null;
  }

  public ByteBuffer deleteProxyUser(ByteBuffer bb) throws IOException {
    JdoDeleteProxyUserRequest r = req(bb, JdoDeleteProxyUserRequestProto.class);
    synchronized (store) {
      TreeMap<String, Map<String, Object>> all = store.state("proxyusers", RECORDS, new TreeMap<>());
      if (all.remove(r.getProxyUser()) == null) {
        throw new Fail(3001, "No such proxy user: " + r.getProxyUser());
      }
      store.saveState("proxyusers", all);
      return null;
    }
  }

  /** The keys after the marker, at most maxKeys of them (all when maxKeys is not positive). */
  static List<String> page(java.util.NavigableSet<String> keys, String marker, long maxKeys) {
    List<String> out = new ArrayList<>(marker == null || marker.isEmpty() ? keys : keys.tailSet(marker, false));
    return maxKeys > 0 && out.size() > maxKeys ? out.subList(0, (int) maxKeys) : out;
  }

  public ByteBuffer listProxyUsers(ByteBuffer bb) {
    JdoListProxyUsersRequest r = req(bb, JdoListProxyUsersRequestProto.class);
    TreeMap<String, Map<String, Object>> all = store.state("proxyusers", RECORDS, new TreeMap<>());
    List<String> keys = page(all.navigableKeySet(), r.getMarker(), r.getMaxKeys());
    List<JdoProxyUser> users = new ArrayList<>();
    for (String k : keys) {
      users.add(proxyUser(k, all.get(k)));
    }
    JdoProxyUserList list = new JdoProxyUserList();
    list.setProxyUsers(users.toArray(new JdoProxyUser[0]));
    JdoListProxyUsersReply reply = new JdoListProxyUsersReply();
    reply.setProxyUserList(list);
    boolean truncated = !keys.isEmpty() && !keys.get(keys.size() - 1).equals(all.lastKey());
    reply.setIsTruncated(truncated);
    reply.setNextMarker(truncated ? keys.get(keys.size() - 1) : "");
    return reply(JdoListProxyUsersReplyProto::pack, reply);
  }

  void addMappings(JdoFileUserGroupsMapping[] mappings) throws IOException {
    synchronized (store) {
      TreeMap<String, String> all = store.state("groups", STRINGS, new TreeMap<>());
      for (JdoFileUserGroupsMapping m : mappings == null ? new JdoFileUserGroupsMapping[0] : mappings) {
        if (m.getUser() == null || m.getUser().isEmpty()) {
          throw new Fail(4120, "A user groups mapping needs a user");
        }
        all.put(m.getUser(), m.getGroups() == null ? "" : m.getGroups());
      }
      store.saveState("groups", all);
    }
  }

  public ByteBuffer addUserGroupsMapping(ByteBuffer bb) throws IOException {
    JdoAddUserGroupsMappingRequest r = req(bb, JdoAddUserGroupsMappingRequestProto.class);
    addMappings(new JdoFileUserGroupsMapping[] {r.getUserGroupsMapping()});
    return null;
  }

  public ByteBuffer addUserGroupsMappings(ByteBuffer bb) throws IOException {
    JdoAddUserGroupsMappingsRequest r = req(bb, JdoAddUserGroupsMappingsRequestProto.class);
    addMappings(r.getUserGroupsMappingList() == null ? null : r.getUserGroupsMappingList().getUserGroupsMappings());
    return null;
  }

  /** The caller sends a JdoDeleteProxyUserRequest naming the user. */
  public ByteBuffer deleteUserGroupsMapping(ByteBuffer bb) throws IOException {
    JdoDeleteProxyUserRequest r = req(bb, JdoDeleteProxyUserRequestProto.class);
    synchronized (store) {
      TreeMap<String, String> all = store.state("groups", STRINGS, new TreeMap<>());
      if (all.remove(r.getProxyUser()) == null) {
        throw new Fail(3001, "No groups mapping for user: " + r.getProxyUser());
      }
      store.saveState("groups", all);
      return null;
    }
  }

  public ByteBuffer listUserGroupsMappings(ByteBuffer bb) {
    JdoListUserGroupsMappingsRequest r = req(bb, JdoListUserGroupsMappingsRequestProto.class);
    TreeMap<String, String> all = store.state("groups", STRINGS, new TreeMap<>());
    List<String> keys = page(all.navigableKeySet(), r.getMarker(), r.getMaxKeys());
    List<JdoFileUserGroupsMapping> out = new ArrayList<>();
    for (String k : keys) {
      JdoFileUserGroupsMapping m = new JdoFileUserGroupsMapping();
      m.setUser(k);
      m.setGroups(all.get(k));
      out.add(m);
    }
    JdoFileUserGroupsMappingList list = new JdoFileUserGroupsMappingList();
    list.setUserGroupsMappings(out.toArray(new JdoFileUserGroupsMapping[0]));
    JdoListUserGroupsMappingsReply reply = new JdoListUserGroupsMappingsReply();
    reply.setUserGroupsMappingList(list);
    boolean truncated = !keys.isEmpty() && !keys.get(keys.size() - 1).equals(all.lastKey());
    reply.setIsTruncated(truncated);
    reply.setNextMarker(truncated ? keys.get(keys.size() - 1) : "");
    return reply(JdoListUserGroupsMappingsReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ multipart upload

  static Path uploadDir(LocalStore store, String uploadId) {
    if (uploadId == null || !uploadId.matches("[0-9a-f]{32}") || !Files.isDirectory(store.state.resolve("mpu").resolve(uploadId))) {
      throw new Fail(3001, "No such upload: " + uploadId);
    }
    return store.state.resolve("mpu").resolve(uploadId);
  }

  static Path partFile(LocalStore store, String uploadId, int part) {
    return uploadDir(store, uploadId).resolve("part-" + part);
  }

  /** Starts an upload for l; the object appears when it completes, with the metadata m. */
  static String newUpload(LocalStore store, Loc l, Meta m) throws IOException {
    String id = UUID.randomUUID().toString().replace("-", "");
    Map<String, Object> up = new LinkedHashMap<>();
    up.put("path", l.uri());
    up.put("meta", m);
    up.put("parts", new TreeMap<String, Object>());
    LocalStore.write(store.state.resolve("mpu").resolve(id).resolve("upload.json"), LocalStore.GSON.toJson(up));
    return id;
  }

  static synchronized void partDone(LocalStore store, String uploadId, int part, long size, String etag) throws IOException {
    Path f = uploadDir(store, uploadId).resolve("upload.json");
    Map<String, Object> up = LocalStore.read(f, RECORD.getType());
    @SuppressWarnings("unchecked")
    Map<String, Object> parts = (Map<String, Object>) up.get("parts");
    Map<String, Object> p = new LinkedHashMap<>();
    p.put("size", size);
    p.put("etag", etag);
    parts.put(String.valueOf(part), p);
    LocalStore.write(f, LocalStore.GSON.toJson(up));
  }

  static Map<String, Object> upload(LocalStore store, String uploadId) throws IOException {
    return LocalStore.read(uploadDir(store, uploadId).resolve("upload.json"), RECORD.getType());
  }

  public ByteBuffer initUploadObject(ByteBuffer bb) throws IOException {
    JdoMpuInitRequest r = req(bb, JdoMpuInitRequestProto.class);
    Loc l = loc(r.getPath());
    if (l.isRoot() || l.isDir()) {
      throw new Fail(4111, l.uri() + " already exists as a directory");
    }
    JdoMpuInitReply reply = new JdoMpuInitReply();
    reply.setUploadId(newUpload(store, l, newMeta(l, (short) 0666)));
    return reply(JdoMpuInitReplyProto::pack, reply);
  }

  /** Writes [position, limit) of data to f, leaving the buffer as it was; returns its MD5. */
  static String writeData(Path f, ByteBuffer data) throws IOException {
    ByteBuffer dup = data.duplicate();
    java.security.MessageDigest md5 = md5();
    md5.update(data.duplicate());
    try (FileChannel ch = FileChannel.open(f, StandardOpenOption.WRITE, StandardOpenOption.CREATE,
        StandardOpenOption.TRUNCATE_EXISTING)) {
      while (dup.hasRemaining()) {
        ch.write(dup);
      }
    }
    return hex(md5.digest());
  }

  /** Writes [position, limit) of data as the part of the upload and records it; answers the part. */
  ByteBuffer part(String uploadId, int part, ByteBuffer data) throws IOException {
    String etag = writeData(partFile(store, uploadId, part), data);
    partDone(store, uploadId, part, data.remaining(), etag);
    JdoObjectPart info = new JdoObjectPart();
    info.setPartNum(part);
    info.setSize(data.remaining());
    info.setETag(etag);
    JdoMpuUploadPartReply reply = new JdoMpuUploadPartReply();
    reply.setUploadId(uploadId);
    reply.setPartInfo(info);
    return reply(JdoMpuUploadPartReplyProto::pack, reply);
  }

  public ByteBuffer uploadPart(ByteBuffer bb, ByteBuffer data) throws IOException {
    JdoMpuUploadPartRequest r = req(bb, JdoMpuUploadPartRequestProto.class);
    if (r.getPartNumber() < 1 || r.getPartNumber() > 10000) {
      throw new Fail(4120, "Invalid part number " + r.getPartNumber());
    }
    return part(r.getUploadId(), r.getPartNumber(), data);
  }

  public ByteBuffer copyPart(ByteBuffer bb) throws IOException {
    JdoMpuCopyPartRequest r = req(bb, JdoMpuCopyPartRequestProto.class);
    Loc src = follow(existing(r.getSrcPath()));
    long size = Files.size(src.file);
    long end = r.getEndValue() > 0 ? Math.min(r.getEndValue() + 1, size) : size;
    long start = Math.max(0, r.getStartValue());
    if (start > end) {
      throw new Fail(4120, "Invalid range " + r.getStartValue() + "-" + r.getEndValue() + " of " + src.uri());
    }
    ByteBuffer data = ByteBuffer.allocate((int) (end - start));
    try (FileChannel in = FileChannel.open(src.file, StandardOpenOption.READ)) {
      while (data.hasRemaining() && in.read(data, start + data.position()) > 0) {
        // read the range
      }
    }
    data.flip();
    return part(r.getUploadId(), (int) r.getPartNum(), data);
  }

  /** Joins the listed parts (each with the ETag it was uploaded with) into the object. */
  public ByteBuffer completeUploadObject(ByteBuffer bb) throws IOException {
    JdoMpuCommitRequest r = req(bb, JdoMpuCommitRequestProto.class);
    synchronized (store) {
      Map<String, Object> up = upload(store, r.getUploadId());
      Loc l = loc((String) up.get("path"));
      if (!l.uri().equals(loc(r.getPath()).uri())) {
        throw new Fail(4120, "Upload " + r.getUploadId() + " is for " + l.uri() + ", not " + r.getPath());
      }
      @SuppressWarnings("unchecked")
      Map<String, Map<String, Object>> parts = (Map<String, Map<String, Object>>) up.get("parts");
      JdoObjectPart[] listed = r.getObjectPartList() == null || r.getObjectPartList().getParts() == null
          ? new JdoObjectPart[0] : r.getObjectPartList().getParts();
      // The only checks are that each listed part was uploaded and, when the request gives an
      // ETag, that it matches the recorded one; parts are joined in the order listed. OSS also
      // rejects a part list that is not in ascending part-number order, and any part other than
      // the last that is smaller than 100 KB.
      for (JdoObjectPart p : listed) {
        Map<String, Object> have = parts.get(String.valueOf(p.getPartNum()));
        if (have == null || p.getETag() != null && !p.getETag().isEmpty() && !p.getETag().equals(have.get("etag"))) {
          throw new Fail(4120, "InvalidPart: part " + p.getPartNum() + " of upload " + r.getUploadId());
        }
      }
      if (l.isDir()) {
        throw new Fail(4111, l.uri() + " already exists as a directory");
      }
      mkdirs(l.parent(), (short) 0777);
      Path tmp = l.file.resolveSibling(LocalStore.HIDDEN + "tmp." + r.getUploadId());
      com.aliyun.jindodata.jfssdk.core.api.CRC64 crc = new com.aliyun.jindodata.jfssdk.core.api.CRC64();
      try (FileChannel out = FileChannel.open(tmp, StandardOpenOption.WRITE, StandardOpenOption.CREATE,
          StandardOpenOption.TRUNCATE_EXISTING)) {
        for (JdoObjectPart p : listed) {
          byte[] data = Files.readAllBytes(partFile(store, r.getUploadId(), p.getPartNum()));
          crc.update(data, 0, data.length);
          out.write(ByteBuffer.wrap(data));
        }
      }
      Files.move(tmp, l.file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      Meta m = LocalStore.GSON.fromJson(LocalStore.GSON.toJson(up.get("meta")), Meta.class);
      store.save(l.file, m == null ? newMeta(l, (short) 0666) : m);
      LocalStore.delete(uploadDir(store, r.getUploadId()));
      JdoMpuCommitReply reply = new JdoMpuCommitReply();
      reply.setCrc64(Long.toUnsignedString(crc.getValue()));
      return reply(JdoMpuCommitReplyProto::pack, reply);
    }
  }

  public ByteBuffer abortUploadObject(ByteBuffer bb) throws IOException {
    JdoMpuAbortRequest r = req(bb, JdoMpuAbortRequestProto.class);
    LocalStore.delete(uploadDir(store, r.getUploadId()));
    return null;
  }

  /** The uploads in progress whose object lies under the path. */
  public ByteBuffer listMultipartUpload(ByteBuffer bb) throws IOException {
    JdoMpuListPartRequest r = req(bb, JdoMpuListPartRequestProto.class);
    Loc dir = loc(r.getPath());
    String prefix = dir.isRoot() ? dir.uri() : dir.uri() + "/";
    List<JdoObjectUploadInfo> out = new ArrayList<>();
    Path mpu = store.state.resolve("mpu");
    for (String id : Files.isDirectory(mpu) ? LocalStore.children(mpu) : new ArrayList<String>()) {
      String path = (String) upload(store, id).get("path");
      if (path.startsWith(prefix)) {
        JdoObjectUploadInfo u = new JdoObjectUploadInfo();
        u.setKey(path);
        u.setUploadId(id);
        out.add(u);
      }
    }
    JdoObjectUploadInfoList list = new JdoObjectUploadInfoList();
    list.setUploads(out.toArray(new JdoObjectUploadInfo[0]));
    JdoMpuListPartReply reply = new JdoMpuListPartReply();
    reply.setUploadList(list);
    return reply(JdoMpuListPartReplyProto::pack, reply);
  }

  /** Writes a whole object from [position, limit) of the data buffer (parents are implied). */
  public ByteBuffer putObject(ByteBuffer bb, ByteBuffer data) throws IOException {
    JdoPutObjectRequest r = req(bb, JdoPutObjectRequestProto.class);
    synchronized (store) {
      Loc l = loc(r.getPath());
      if (l.isRoot() || l.isDir()) {
        throw new Fail(4111, l.uri() + " already exists as a directory");
      }
      mkdirs(l.parent(), (short) 0777);
      check(l.parent(), FsAction.WRITE_EXECUTE);
      Meta m = l.exists() ? store.meta(l.file) : newMeta(l, (short) 0666);
      writeData(l.file, data);
      store.save(l.file, m);
      return null;
    }
  }

  /** Reads the object from its start into [position, limit) of the buffer, leaving it as it was. */
  public ByteBuffer readObject(ByteBuffer bb, ByteBuffer out) throws IOException {
    JdoReadObjectRequest r = req(bb, JdoReadObjectRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    if (l.isDir()) {
      throw new Fail(4119, "Cannot read a directory: " + l.uri());
    }
    Streams.Reader reader = new Streams.Reader(l.file);
    try {
      reader.pread(out, 0);
    } finally {
      reader.destroy();
    }
    return null;
  }

  // ------------------------------------------------------------------ batch import, jobs, dumps

  Map<String, Object> job(String id) throws IOException {
    Path f = store.state.resolve("jobs").resolve(id + ".json");
    if (id == null || !id.matches("[0-9a-zA-Z-]+") || !Files.exists(f)) {
      throw new Fail(3001, "No such job: " + id);
    }
    return LocalStore.read(f, RECORD.getType());
  }

  void saveJob(Map<String, Object> job) throws IOException {
    LocalStore.write(store.state.resolve("jobs").resolve(job.get("jobId") + ".json"), LocalStore.GSON.toJson(job));
  }

  String jobArea(String jobId) {
    return scheme + "://" + bucket + "/.jindo-jobs/" + jobId;
  }

  /**
   * A batch import copies what its manifest lists into the bucket: the caller writes the manifest
   * (one "source,destination" per line; a source is a path of this store or file:/...), then
   * starts the job; the lines that fail are written to the error file. Init may name a file list
   * of this store instead of a type, which becomes the manifest, and a target folder instead of a
   * version, where the sources without a destination go.
   */
  public ByteBuffer initBatchImport(ByteBuffer bb) throws IOException {
    JdoInitBatchImportRequest r = req(bb, JdoInitBatchImportRequestProto.class);
    String id = "import-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    Map<String, Object> job = new LinkedHashMap<>();
    job.put("jobId", id);
    job.put("type", r.getType());
    job.put("jfsVersion", r.getJfsVersion());
    job.put("stage", "INITED");
    job.put("progress", "0/0");
    job.put("manifest", jobArea(id) + "/manifest");
    job.put("errors", jobArea(id) + "/errors");
    job.put("data", jobArea(id) + "/data");
    Loc list = fileList(r.getType());
    if (list != null) {
      Loc manifest = loc((String) job.get("manifest"));
      synchronized (store) {
        mkdirs(manifest.parent(), (short) 0777);
        LocalStore.copy(list.file, manifest.file);
        store.save(manifest.file, newMeta(manifest, (short) 0666));
      }
      job.put("target", r.getJfsVersion());
    }
    saveJob(job);
    JdoInitBatchImportReply reply = new JdoInitBatchImportReply();
    reply.setJobId(id);
    reply.setManifestLocation((String) job.get("manifest"));
    reply.setErrInfoLocation((String) job.get("errors"));
    reply.setDataLocation((String) job.get("data"));
    return reply(JdoInitBatchImportReplyProto::pack, reply);
  }

  /** The file of this store a batch import names as its file list; null when it names none. */
  Loc fileList(String path) {
    try {
      Loc l = follow(loc(path));
      return l.exists() && !l.isDir() ? l : null;
    } catch (Fail e) {
      return null;
    }
  }

  public ByteBuffer startBatchImport(ByteBuffer bb) throws IOException {
    JdoStartBatchImportRequest r = req(bb, JdoStartBatchImportRequestProto.class);
    Map<String, Object> job = job(r.getJobId());
    Loc manifest = existing((String) job.get("manifest"));
    List<String> lines = Files.readAllLines(manifest.file, StandardCharsets.UTF_8);
    StringBuilder errors = new StringBuilder();
    int done = 0;
    int total = 0;
    for (String line : lines) {
      if (line.trim().isEmpty()) {
        continue;
      }
      total++;
      String[] f = line.split(",", 2);
      try {
        Path src = f[0].startsWith("file:") ? Paths.get(java.net.URI.create(f[0].trim())) : follow(existing(f[0].trim())).file;
        String target = job.get("target") != null ? (String) job.get("target") : jobArea(r.getJobId()) + "/data";
        Loc dst = loc(f.length > 1 ? f[1].trim() : target + "/" + src.getFileName());
        synchronized (store) {
          mkdirs(dst.parent(), (short) 0777);
          LocalStore.copy(src, dst.file);
          if (!Files.exists(LocalStore.sidecar(dst.file))) {
            store.save(dst.file, newMeta(dst, (short) (Files.isDirectory(dst.file) ? 0777 : 0666)));
          }
        }
        done++;
      } catch (IOException | RuntimeException e) {
        errors.append(line).append('\t').append(e.getMessage()).append('\n');
      }
    }
    Loc err = loc((String) job.get("errors"));
    synchronized (store) {
      mkdirs(err.parent(), (short) 0777);
    }
    LocalStore.write(err.file, errors.toString());
    job.put("stage", errors.length() == 0 ? "FINISHED" : "FAILED");
    job.put("progress", done + "/" + total);
    saveJob(job);
    return null;
  }

  public ByteBuffer getJobProgress(ByteBuffer bb) throws IOException {
    JdoJobProgressRequest r = req(bb, JdoJobProgressRequestProto.class);
    Map<String, Object> job = job(r.getJobId());
    JdoJobProgressReply reply = new JdoJobProgressReply();
    reply.setJobId((String) job.get("jobId"));
    reply.setType((String) job.get("type"));
    reply.setStage((String) job.get("stage"));
    reply.setProgress((String) job.get("progress"));
    return reply(JdoJobProgressReplyProto::pack, reply);
  }

  /** Writes the bucket's inventory (path, type, size, mtime, storage class per line) and records it as a job. */
  public ByteBuffer dumpInventory(ByteBuffer bb) throws IOException {
    req(bb, JdoDumpInventoryRequestProto.class);
    Loc root = loc(scheme + "://" + bucket + "/");
    StringBuilder out = new StringBuilder();
    for (String rel : entries(root.file, true)) {
      Loc x = child(root, rel);
      if (rel.startsWith(".jindo-jobs")) {
        continue;
      }
      JdoFileStatusResult s = status(x);
      out.append(s.getPath()).append(',').append(s.getFileType() == 1 ? "dir" : "file").append(',')
          .append(s.getLength()).append(',').append(s.getMtime()).append(',').append(s.getStorageClass()).append('\n');
    }
    Map<String, Object> job = inventoryJob(out.toString(), out.toString().split("\n").length + " entries");
    saveJob(job);
    JdoDumpInventoryReply reply = new JdoDumpInventoryReply();
    reply.setJobId((String) job.get("jobId"));
    reply.setDataLocation((String) job.get("data"));
    return reply(JdoDumpInventoryReplyProto::pack, reply);
  }

  /** Writes an inventory (CSV) into the area of a new job; returns that job, finished, for the caller to save. */
  Map<String, Object> inventoryJob(String csv, String progress) throws IOException {
    String id = "inventory-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    Loc data = loc(jobArea(id) + "/inventory.csv");
    synchronized (store) {
      mkdirs(data.parent(), (short) 0777);
    }
    LocalStore.write(data.file, csv);
    Map<String, Object> job = new LinkedHashMap<>();
    job.put("jobId", id);
    job.put("type", "inventory");
    job.put("stage", "FINISHED");
    job.put("progress", progress);
    job.put("data", data.uri());
    return job;
  }

  /** The object's status and stored metadata, as JSON. */
  public ByteBuffer dumpFileInfo(ByteBuffer bb) throws IOException {
    JdoDumpFileRequest r = req(bb, JdoDumpFileRequestProto.class);
    Loc l = existing(r.getPath());
    Map<String, Object> dump = new LinkedHashMap<>();
    dump.put("status", status(l));
    dump.put("meta", store.meta(l.file));
    dump.put("localFile", l.file.toString());
    JdoDumpFileReply reply = new JdoDumpFileReply();
    reply.setDumpResult(LocalStore.GSON.toJson(dump));
    return reply(JdoDumpFileReplyProto::pack, reply);
  }

  public ByteBuffer echo(ByteBuffer bb) {
    JdoEchoRequest r = req(bb, JdoEchoRequestProto.class);
    JdoEchoReply reply = new JdoEchoReply();
    reply.setOutput(r.getInput());
    return reply(JdoEchoReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ cache, report, meta cache

  /** The cache keeps, by path, how it was cached; the data itself is local already. */
  void cache(String path, boolean recursive, JdoExtraOptionsList opts) throws IOException {
    synchronized (store) {
      Loc l = existing(path);
      TreeMap<String, Map<String, Object>> all = store.state("cache", RECORDS, new TreeMap<>());
      Map<String, Object> rec = new LinkedHashMap<>();
      rec.put("recursive", recursive || "true".equals(opt(opts, "JDO_CACHE_OPTS_IS_RECURSIVE")));
      rec.put("pin", "true".equals(opt(opts, "JDO_CACHE_OPTS_IS_PIN")));
      rec.put("atomic", "true".equals(opt(opts, "JDO_CACHE_OPTS_IS_ATOMIC")));
      rec.put("replica", opt(opts, "JDO_CACHE_OPTS_REPLICA"));
      rec.put("time", System.currentTimeMillis());
      all.put(l.uri(), rec);
      store.saveState("cache", all);
    }
  }

  public ByteBuffer cachePath(ByteBuffer bb) throws IOException {
    JdoCacheRequest r = req(bb, JdoCacheRequestProto.class);
    cache(r.getPath(), r.getRecursive(), r.getExtraOptionsList());
    JdoCacheReply reply = new JdoCacheReply();
    reply.setRet("true");
    return reply(JdoCacheReplyProto::pack, reply);
  }

  public ByteBuffer atomicCachePath(ByteBuffer bb) throws IOException {
    JdoAtomicCacheRequest r = req(bb, JdoAtomicCacheRequestProto.class);
    cache(r.getPath(), r.getRecursive(), r.getExtraOptionsList());
    JdoAtomicCacheReply reply = new JdoAtomicCacheReply();
    reply.setRet("true");
    return reply(JdoAtomicCacheReplyProto::pack, reply);
  }

  public ByteBuffer uncachePath(ByteBuffer bb) throws IOException {
    JdoUncacheRequest r = req(bb, JdoUncacheRequestProto.class);
    synchronized (store) {
      String uri = loc(r.getPath()).uri();
      TreeMap<String, Map<String, Object>> all = store.state("cache", RECORDS, new TreeMap<>());
      boolean removed = all.keySet().removeIf(k -> k.equals(uri) || k.startsWith(uri + "/"));
      store.saveState("cache", all);
      JdoUncacheReply reply = new JdoUncacheReply();
      reply.setRet(String.valueOf(removed));
      return reply(JdoUncacheReplyProto::pack, reply);
    }
  }

  boolean cached(String uri, TreeMap<String, Map<String, Object>> all) {
    for (Map.Entry<String, Map<String, Object>> e : all.entrySet()) {
      if (uri.equals(e.getKey()) || uri.startsWith(e.getKey() + "/")) {
        return true;
      }
    }
    return false;
  }

  /** The caller names the path in the job id of a JdoJobProgressRequest. */
  public ByteBuffer checkPathCacheProgress(ByteBuffer bb) throws IOException {
    JdoJobProgressRequest r = req(bb, JdoJobProgressRequestProto.class);
    Loc l = existing(r.getJobId());
    TreeMap<String, Map<String, Object>> all = store.state("cache", RECORDS, new TreeMap<>());
    long total = 0;
    long cached = 0;
    for (Loc x : objects(l)) {
      if (!x.isDir()) {
        total++;
        cached += cached(x.uri(), all) ? 1 : 0;
      }
    }
    JdoCheckCacheProgressReply reply = new JdoCheckCacheProgressReply();
    reply.setTotalCount(total);
    reply.setCachedCount(cached);
    reply.setProgressSummary(cached + " of " + total + " files cached under " + l.uri());
    return reply(JdoCheckCacheProgressReplyProto::pack, reply);
  }

  public ByteBuffer destroyCache() throws IOException {
    synchronized (store) {
      store.saveState("cache", new TreeMap<>());
      return null;
    }
  }

  public ByteBuffer decommission(ByteBuffer bb) throws IOException {
    JdoDecommisionRequest r = req(bb, JdoDecommisionRequestProto.class);
    synchronized (store) {
      TreeMap<String, String> all = store.state("decommissioned", STRINGS, new TreeMap<>());
      for (String h : r.getHosts() == null ? new String[0] : r.getHosts()) {
        all.put(h, new Date().toString());
      }
      store.saveState("decommissioned", all);
      return null;
    }
  }

  public ByteBuffer reportSummary() throws IOException {
    FileStore fs = Files.getFileStore(store.root);
    int decommissioned = store.state("decommissioned", STRINGS, new TreeMap<>()).size();
    Runtime rt = Runtime.getRuntime();
    JdoReportSummaryReply reply = new JdoReportSummaryReply();
    reply.setNameSpaceAddresses("localhost:" + store.root);
    reply.setStartedTime(new Date(ManagementFactory.getRuntimeMXBean().getStartTime()).toString());
    reply.setVersion("standin");
    // Fixed figures here: one live node, which counts as unhealthy once any host has been recorded
    // by decommission, and disk and memory taken from this machine and this JVM. A real cluster's
    // report counts its own nodes and storage.
    reply.setLiveNodes(1);
    reply.setHealthyNodes(decommissioned > 0 ? 0 : 1);
    reply.setDecommissionNodes(decommissioned);
    reply.setMode("local");
    reply.setTotalDiskCapacity(fs.getTotalSpace());
    reply.setUsedDiskCapacity(fs.getTotalSpace() - fs.getUsableSpace());
    reply.setTotalMemCapacity(rt.maxMemory());
    reply.setUsedMemCapacity(rt.totalMemory() - rt.freeMemory());
    reply.setStatus(decommissioned > 0 ? "decommissioning" : "healthy");
    return reply(JdoReportSummaryReplyProto::pack, reply);
  }

  public ByteBuffer reportMetrics() throws IOException {
    FileStore fs = Files.getFileStore(store.root);
    Runtime rt = Runtime.getRuntime();
    JdoBasicMetricsReply reply = new JdoBasicMetricsReply();
    reply.setBackendReadBytesTotal(Streams.READ_BYTES.get());
    reply.setBackendReadOpsTotal(Streams.READ_OPS.get());
    reply.setBackendReadTimeTotal(Streams.READ_NANOS.get() / 1000);
    reply.setBackendMetaReadOpsTotal(calls.values().stream().mapToLong(Long::longValue).sum());
    reply.setHealthyStsNum(1);
    reply.setTotalDiskCap(fs.getTotalSpace());
    reply.setUsedDiskCap(fs.getTotalSpace() - fs.getUsableSpace());
    reply.setTotalMemCap(rt.maxMemory());
    reply.setUsedMemCap(rt.totalMemory() - rt.freeMemory());
    return reply(JdoBasicMetricsReplyProto::pack, reply);
  }

  String metaCacheFile(Loc l) {
    return "metacache/" + Integer.toHexString(l.uri().hashCode());
  }

  /** Records what the tree looks like now; metaCacheDiff reports what changed since. */
  public ByteBuffer metaCacheSync(ByteBuffer bb) throws IOException {
    JdoMetaSyncRequest r = req(bb, JdoMetaSyncRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    Map<String, String> now = l.isDir() ? fingerprint(l.file, r.getRecursive()) : new TreeMap<>();
    store.saveState(metaCacheFile(l), now);
    JdoMetaSyncReply reply = new JdoMetaSyncReply();
    reply.setRet(String.valueOf(now.size()));
    return reply(JdoMetaSyncReplyProto::pack, reply);
  }

  public ByteBuffer metaCacheDiff(ByteBuffer bb) throws IOException {
    JdoMetaDiffRequest r = req(bb, JdoMetaDiffRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    Map<String, String> then = store.state(metaCacheFile(l), STRINGS, new TreeMap<>());
    Map<String, String> now = l.isDir() ? fingerprint(l.file, r.getRecursive()) : new TreeMap<>();
    JdoFileDiffReply reply = new JdoFileDiffReply();
    reply.setDiffList(diff(then, now));
    return reply(JdoFileDiffReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ mount points

  /** The path with its longest mount point replaced by what is mounted there (the path itself if none). */
  static String unmount(LocalStore store, Loc l) {
    TreeMap<String, String> mounts = store.state("mounts", STRINGS, new TreeMap<>());
    String path = "/" + l.key;
    String best = null;
    for (String m : mounts.keySet()) {
      String mp = m.length() > 1 && m.endsWith("/") ? m.substring(0, m.length() - 1) : m;
      boolean under = path.equals(mp) || path.startsWith(mp.equals("/") ? "/" : mp + "/");
      if (under && (best == null || m.length() > best.length())) {
        best = m;
      }
    }
    if (best == null) {
      return l.uri();
    }
    String target = mounts.get(best);
    String rest = path.substring(Math.min(path.length(), best.length()));
    rest = rest.isEmpty() || rest.startsWith("/") ? rest : "/" + rest;
    return (target.endsWith("/") ? target.substring(0, target.length() - 1) : target) + rest;
  }

  public ByteBuffer mount(ByteBuffer bb) throws IOException {
    JdoMountRequest r = req(bb, JdoMountRequestProto.class);
    synchronized (store) {
      if (r.getMountPath() == null || !r.getMountPath().startsWith("/") || r.getUnderPath() == null) {
        throw new Fail(4120, "Invalid mount point " + r.getMountPath() + " -> " + r.getUnderPath());
      }
      TreeMap<String, String> mounts = store.state("mounts", STRINGS, new TreeMap<>());
      if (mounts.containsKey(r.getMountPath())) {
        throw new Fail(5301, "Mount point already exists: " + r.getMountPath());
      }
      mounts.put(r.getMountPath(), r.getUnderPath());
      store.saveState("mounts", mounts);
      JdoMountReply reply = new JdoMountReply();
      reply.setRet("true");
      return reply(JdoMountReplyProto::pack, reply);
    }
  }

  public ByteBuffer umount(ByteBuffer bb) throws IOException {
    JdoUnmountRequest r = req(bb, JdoUnmountRequestProto.class);
    synchronized (store) {
      TreeMap<String, String> mounts = store.state("mounts", STRINGS, new TreeMap<>());
      if (mounts.remove(r.getMountPath()) == null) {
        throw new Fail(5302, "No such mount point: " + r.getMountPath());
      }
      store.saveState("mounts", mounts);
      JdoUnmountReply reply = new JdoUnmountReply();
      reply.setRet("true");
      return reply(JdoUnmountReplyProto::pack, reply);
    }
  }

  public ByteBuffer listAllMountPoint() {
    List<JdoMountPointInfo> out = new ArrayList<>();
    for (Map.Entry<String, String> e : store.state("mounts", STRINGS, new TreeMap<>()).entrySet()) {
      JdoMountPointInfo i = new JdoMountPointInfo();
      i.setMountPath(e.getKey());
      i.setUnderPath(e.getValue());
      out.add(i);
    }
    JdoMountPointInfoList list = new JdoMountPointInfoList();
    list.setMountPoints(out.toArray(new JdoMountPointInfo[0]));
    JdoListMountPointReply reply = new JdoListMountPointReply();
    reply.setMountPointList(list);
    return reply(JdoListMountPointReplyProto::pack, reply);
  }

  // ------------------------------------------------------------------ batch jobs

  /** Binds the JindoNativeBatchJob handle to a BatchJob of the request's job type. */
  public ByteBuffer createBatchJob(ByteBuffer bb, Object job) throws Exception {
    JdoCreateBatchJobRequest r = req(bb, JdoCreateBatchJobRequestProto.class);
    NativeStandIn.bind(job, new BatchJob(this, r.getJobType()));
    return null;
  }
}
