/*
 * Stand-in for the product's closed native library: the jfssdk natives of JfsNativeSystem, served on the
 * same LocalStore as the core natives (JfsNativeReader and JfsNativeWriter handles are the Streams
 * readers and writers of the core ones). The natives served are the public methods declared here, each
 * the native call of the same name; the others answer 4001, not supported.
 *
 * A jfs call that has a core counterpart is served by it, so both APIs see one store under one set of
 * rules: the jfs request is copied field by field into the core request (JfsXxx into its twin JdoXxx,
 * or the core request named), and the core reply back into the jfs reply. What only the jfssdk asks is
 * answered here from the stored state: extended status, quotas (the namespace quota is enforced on
 * mkdir and create), directory statistics, whether storage policy conversions are done, job lists and
 * inventories of chosen fields.
 */
package stubs.nativelib;

import com.aliyun.jindodata.api.spec.protos.JdoExtraOptionEntry;
import com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequest;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.jfssdk.JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode;
import com.aliyun.jindodata.jfssdk.JfsStoragePolicy;
import com.aliyun.jindodata.jfssdk.core.protos.*;
import org.apache.hadoop.fs.permission.FsAction;
import stubs.nativelib.LocalStore.Loc;
import stubs.nativelib.LocalStore.Meta;
import stubs.nativelib.NativeStandIn.Fail;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class JfsOps extends StoreOps {
  static final long DAY = 86400000L;

  // ------------------------------------------------------------------ jfs and core messages

  interface Call {
    ByteBuffer call(ByteBuffer request) throws Exception;
  }

  /** A POJO packed by its Proto class (the class of the same name plus "Proto"); null stays null. */
  static ByteBuffer pack(Object pojo) {
    if (pojo == null) {
      return null;
    }
    Method pack = reflect(() -> proto(pojo.getClass()).getMethod("pack", FlatBufferBuilder.class, pojo.getClass()));
    return reply((b, p) -> (Integer) reflect(() -> pack.invoke(null, b, p)), pojo);
  }

  static Class<?> proto(Class<?> pojo) {
    return reflect(() -> Class.forName(pojo.getName() + "Proto"));
  }

  /** The core class of a jfs one: JfsXxx is com.aliyun.jindodata.api.spec.protos.JdoXxx. */
  static Class<?> twin(Class<?> jfs) {
    return reflect(() -> Class.forName("com.aliyun.jindodata.api.spec.protos.Jdo" + jfs.getSimpleName().substring(3)));
  }

  static Object twin(Object jfs) {
    return copy(jfs, twin(jfs.getClass()));
  }

  /** A copy of a POJO as another POJO class: each setter takes the value of the getter of the same name. */
  static <T> T copy(Object from, Class<T> to) {
    if (from == null) {
      return null;
    }
    T t = reflect(() -> to.getDeclaredConstructor().newInstance());
    Map<String, Method> setters = new HashMap<>();
    for (Method set : to.getMethods()) {
      if (set.getName().startsWith("set") && set.getParameterCount() == 1) {
        setters.put(set.getName().substring(3), set);
      }
    }
    for (Method get : from.getClass().getMethods()) {
      Method set = get.getName().startsWith("get") && get.getParameterCount() == 0 ? setters.get(get.getName().substring(3)) : null;
      Object v = set == null ? null : reflect(() -> get.invoke(from));
      if (v != null) {
        reflect(() -> set.invoke(t, convert(v, set.getParameterTypes()[0])));
      }
    }
    return t;
  }

  static Object convert(Object v, Class<?> type) {
    if (type.isArray()) {
      Object a = Array.newInstance(type.getComponentType(), Array.getLength(v));
      for (int i = 0; i < Array.getLength(v); i++) {
        Object e = Array.get(v, i);
        Array.set(a, i, e == null ? null : convert(e, type.getComponentType()));
      }
      return a;
    }
    if (v instanceof Number && type.isPrimitive()) {
      Number n = (Number) v;
      if (type == int.class) {
        return n.intValue();
      } else if (type == long.class) {
        return n.longValue();
      } else if (type == short.class) {
        return n.shortValue();
      } else if (type == byte.class) {
        return n.byteValue();
      }
      return type == double.class ? (Object) n.doubleValue() : (Object) n.floatValue();
    }
    return type.isPrimitive() || type.isInstance(v) ? v : copy(v, type);
  }

  interface Reflective<T> {
    T get() throws ReflectiveOperationException;
  }

  static <T> T reflect(Reflective<T> r) {
    try {
      return r.get();
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The core call's reply to a core request, as the jfs reply class (null where either is none). A
   * local I/O failure fails with its native error code, as the dispatcher would answer it.
   */
  <T> T core(Call call, Object request, Class<?> coreReply, Class<T> reply) {
    ByteBuffer out;
    try {
      out = call.call(pack(request));
    } catch (IOException e) {
      throw new Fail(NativeStandIn.code(e), e.toString());
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return out == null || reply == null ? null : copy(req(out, proto(coreReply)), reply);
  }

  /** A jfs call served by the core call of the same name, whose request and reply are the Jdo twins. */
  ByteBuffer same(Call call, ByteBuffer bb, Class<?> requestProto, Class<?> reply) {
    return pack(core(call, twin((Object) req(bb, requestProto)), reply == null ? null : twin(reply), reply));
  }

  // ------------------------------------------------------------------ system and files

  @Override
  public ByteBuffer initSystem(ByteBuffer bb) {
    return same(super::initSystem, bb, JfsInitFileSystemRequestProto.class, JfsInitFileSystemReply.class);
  }

  @Override
  public ByteBuffer mkdir(ByteBuffer bb) throws IOException {
    JfsMkdirRequest r = req(bb, JfsMkdirRequestProto.class);
    synchronized (store) {
      nsQuota(r.getPath());
      return pack(core(super::mkdir, twin(r), twin(JfsMkdirReply.class), JfsMkdirReply.class));
    }
  }

  /** Random writes (create flag 0x8000) need nothing more: the writer of a created file can seek. */
  @Override
  public ByteBuffer createFile(ByteBuffer bb, Object writer) throws IOException {
    JfsCreateFileRequest r = req(bb, JfsCreateFileRequestProto.class);
    synchronized (store) {
      nsQuota(r.getPath());
      return pack(core(b -> super.createFile(b, writer), twin(r), null, null));
    }
  }

  @Override
  public ByteBuffer appendFile(ByteBuffer bb, Object writer) {
    return same(b -> super.appendFile(b, writer), bb, JfsAppendFileRequestProto.class, JfsAppendFileReply.class);
  }

  @Override
  public ByteBuffer openFile(ByteBuffer bb, Object reader) {
    return same(b -> super.openFile(b, reader), bb, JfsOpenFileRequestProto.class, null);
  }

  @Override
  public ByteBuffer truncate(ByteBuffer bb) {
    return same(super::truncate, bb, JfsTruncateFileRequestProto.class, JfsTruncateFileReply.class);
  }

  @Override
  public ByteBuffer recoverLease(ByteBuffer bb) {
    return same(super::recoverLease, bb, JfsRecoverLeaseRequestProto.class, JfsRecoverLeaseReply.class);
  }

  @Override
  public ByteBuffer isFileClosed(ByteBuffer bb) {
    return same(super::isFileClosed, bb, JfsIsFileClosedRequestProto.class, JfsIsFileClosedReply.class);
  }

  /** The jfs algorithms MD5MD5CRC32 (0) and composite CRC (1) are the core's checksum capabilities 4 and 5. */
  @Override
  public ByteBuffer getFileChecksum(ByteBuffer bb) {
    JfsGetFileChecksumRequest r = req(bb, JfsGetFileChecksumRequestProto.class);
    JdoGetFileChecksumRequest q = copy(r, JdoGetFileChecksumRequest.class);
    q.setChecksumAlgorithm(r.getChecksumAlgorithm() == 0 ? 4 : 5);
    return pack(core(super::getFileChecksum, q, JdoGetFileChecksumReply.class, JfsGetFileChecksumReply.class));
  }

  // ------------------------------------------------------------------ namespace

  @Override
  public ByteBuffer getFileStatus(ByteBuffer bb) {
    return same(super::getFileStatus, bb, JfsGetFileStatusRequestProto.class, JfsGetFileStatusReply.class);
  }

  public ByteBuffer listStatus(ByteBuffer bb) {
    JfsListStatusRequest r = req(bb, JfsListStatusRequestProto.class);
    return pack(core(super::listDirectory, copy(r, JdolistDirectoryRequest.class), JdolistDirectoryReply.class,
        JfsListStatusReply.class));
  }

  /** One page of the directory: maxKeys entries after the marker, the last entry of the page before. */
  public ByteBuffer listPaths(ByteBuffer bb) {
    JfsListPathsRequest r = req(bb, JfsListPathsRequestProto.class);
    return pack(core(super::listDirectoryIterative, copy(r, JdolistDirectoryIterativeRequest.class),
        JdolistDirectoryIterativeReply.class, JfsListPathsReply.class));
  }

  @Override
  public ByteBuffer remove(ByteBuffer bb) {
    return same(super::remove, bb, JfsRemovePathRequestProto.class, JfsRemovePathReply.class);
  }

  /** As the core API reads the answers: a missing source or destination parent is not found, an existing destination false. */
  @Override
  public ByteBuffer rename(ByteBuffer bb) {
    try {
      return same(super::rename, bb, JfsRenamePathRequestProto.class, JfsRenamePathReply.class);
    } catch (Fail f) {
      if (f.code != 4105) {
        throw f.code == 4102 ? new Fail(3001, f.getMessage()) : f;
      }
      JfsRenamePathReply reply = new JfsRenamePathReply();
      reply.setRet("false");
      return pack(reply);
    }
  }

  /** The content summary, with the quotas setQuota set. */
  @Override
  public ByteBuffer getContentSummary(ByteBuffer bb) {
    JfsGetContentSummaryRequest r = req(bb, JfsGetContentSummaryRequestProto.class);
    JfsGetContentSummaryReply reply = core(super::getContentSummary, twin(r), JdoGetContentSummaryReply.class,
        JfsGetContentSummaryReply.class);
    Meta m = store.meta(follow(existing(r.getPath())).file);
    reply.setQuota(m.nsQuota == null ? -1 : m.nsQuota);
    reply.setSpaceQuota(m.ssQuota == null ? -1 : m.ssQuota);
    return pack(reply);
  }

  /** The status with what only the jfssdk asks: when the storage policy in effect was set and, while restored, for how many days. */
  JfsInnerFileStatusResult ext(Loc l) throws IOException {
    JfsInnerFileStatusResult s = copy(status(l), JfsInnerFileStatusResult.class);
    Loc src = policySource(l);
    Meta m = store.meta(src.file);
    JfsFileStatusExtendedInfoResult info = new JfsFileStatusExtendedInfoResult();
    info.setStorageConvertTime(m.storagePolicy == null || m.policyTime == null ? 0 : m.policyTime);
    int id = policy(src);
    if (id >= 80 && id <= 82 && m.restoreUntil != null && m.policyTime != null) {
      JfsStoragePolicyInfoResult p = new JfsStoragePolicyInfoResult();
      p.setRestoreDays((int) Math.round((m.restoreUntil - m.policyTime) / (double) DAY));
      info.setStoragePolicyInfo(p);
      info.setStoragePolicyInfoPresent(true);
    }
    s.setExtendedInfo(info);
    s.setExtendedInfoPresent(true);
    return s;
  }

  public ByteBuffer getFileStatusExt(ByteBuffer bb) throws IOException {
    JfsGetFileStatusExtRequest r = req(bb, JfsGetFileStatusExtRequestProto.class);
    JfsGetFileStatusExtReply reply = new JfsGetFileStatusExtReply();
    reply.setStatus(ext(follow(existing(r.getPath()))));
    return pack(reply);
  }

  public ByteBuffer listStatusExt(ByteBuffer bb) throws IOException {
    JfsListStatusExtRequest r = req(bb, JfsListStatusExtRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    List<JfsInnerFileStatusResult> files = new ArrayList<>();
    if (!l.isDir()) {
      files.add(ext(l));
    } else {
      check(l, FsAction.READ_EXECUTE);
      for (String name : LocalStore.children(l.file)) {
        files.add(ext(l.child(name)));
      }
    }
    JfsInnerFileStatusList list = new JfsInnerFileStatusList();
    list.setFiles(files.toArray(new JfsInnerFileStatusResult[0]));
    JfsListStatusExtReply reply = new JfsListStatusExtReply();
    reply.setStatusList(list);
    return pack(reply);
  }

  /** Sizes under a directory: in all, per storage class, and the files and directories below it. */
  public ByteBuffer getDirectoryStats(ByteBuffer bb) throws IOException {
    JfsGetDirectoryStatsRequest r = req(bb, JfsGetDirectoryStatsRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    long[] bytes = new long[6];
    long files = 0;
    long dirs = 0;
    for (Loc x : objects(l)) {
      if (x.isDir()) {
        dirs += x.file.equals(l.file) ? 0 : 1;
      } else {
        Integer cls = store.meta(x.file).storageClass;
        bytes[cls == null || cls < 1 || cls > 5 ? 1 : cls] += x.isLink() ? 0 : Files.size(x.file);
        files++;
      }
    }
    JfsGetDirectoryStatsReply reply = new JfsGetDirectoryStatsReply();
    reply.setSize(bytes[1] + bytes[2] + bytes[3] + bytes[4] + bytes[5]);
    reply.setFileCount(files);
    reply.setDirectoryCount(dirs);
    reply.setStdSize(bytes[1]);
    reply.setIaSize(bytes[2]);
    reply.setArSize(bytes[3]);
    reply.setColdarSize(bytes[4]);
    reply.setDeepColdarSize(bytes[5]);
    return pack(reply);
  }

  // ------------------------------------------------------------------ quotas

  /** HDFS's namespace quota: what a create adds (the object and its missing parents) must fit every quota above it. */
  void nsQuota(String path) throws IOException {
    Loc x = loc(path);
    int added = 0;
    for (; !x.exists() && !x.isRoot(); x = x.parent()) {
      added++;
    }
    for (; added > 0; x = x.parent()) {
      Meta m = store.meta(x.file);
      if (m.nsQuota != null && x.isDir()) {
        long[] sum = new long[3];
        summarize(x.file, sum);
        if (sum[1] + sum[2] + added > m.nsQuota) {
          throw new Fail(3004, "The NameSpace quota of " + x.uri() + " is exceeded: quota=" + m.nsQuota
              + " count=" + (sum[1] + sum[2]) + " adding=" + added);
        }
      }
      if (x.isRoot()) {
        break;
      }
    }
  }

  /**
   * Sets the quotas of a directory (superuser only, as in HDFS). Type 0 sets the namespace and space
   * quotas; another type is a storage type (a JfsStoragePolicy ordinal, as getQuotaUsage reports them)
   * whose space quota is set. -1 clears a quota and Long.MAX_VALUE leaves it as it is.
   */
  public ByteBuffer setQuota(ByteBuffer bb) throws IOException {
    JfsSetQuotaRequest r = req(bb, JfsSetQuotaRequestProto.class);
    synchronized (store) {
      Loc l = follow(existing(r.getPath()));
      if (!superuser()) {
        throw new Fail(5002, "Permission denied: only the superuser can set quotas, user=" + user);
      }
      if (!l.isDir()) {
        throw new Fail(4120, "Cannot set a quota on a file: " + l.uri());
      }
      if (r.getType() < 0 || r.getType() >= JfsStoragePolicy.values().length || r.getNsQuota() == 0 && r.getType() == 0
          || r.getNsQuota() < -1 || r.getSsQuota() < -1) {
        throw new Fail(1001, "Invalid quota: type=" + r.getType() + " ns=" + r.getNsQuota() + " ss=" + r.getSsQuota());
      }
      Meta m = store.meta(l.file);
      if (r.getType() == 0) {
        m.nsQuota = quota(m.nsQuota, r.getNsQuota());
        m.ssQuota = quota(m.ssQuota, r.getSsQuota());
      } else {
        m.typeQuotas = m.typeQuotas == null ? new TreeMap<>() : m.typeQuotas;
        Long q = quota(m.typeQuotas.get(r.getType()), r.getSsQuota());
        if (q == null) {
          m.typeQuotas.remove(r.getType());
        } else {
          m.typeQuotas.put(r.getType(), q);
        }
      }
      store.save(l.file, m);
      return null;
    }
  }

  static Long quota(Long old, long value) {
    return value == Long.MAX_VALUE ? old : value == -1 ? null : Long.valueOf(value);
  }

  static JfsTypeQuotaUsage typeUsage(Map<Integer, JfsTypeQuotaUsage> types, int type) {
    return types.computeIfAbsent(type, t -> {
      JfsTypeQuotaUsage u = new JfsTypeQuotaUsage();
      u.setStorageType(t);
      u.setSsQuota(-1);
      return u;
    });
  }

  /** The quotas and what is used of them; space per storage type by the storage policy in effect on each file. */
  public ByteBuffer getQuotaUsage(ByteBuffer bb) throws IOException {
    JfsGetQuotaUsageRequest r = req(bb, JfsGetQuotaUsageRequestProto.class);
    Loc l = follow(existing(r.getPath()));
    Meta m = store.meta(l.file);
    long[] sum = new long[3];
    summarize(l.file, sum);
    Map<Integer, JfsTypeQuotaUsage> types = new TreeMap<>();
    if (m.typeQuotas != null) {
      m.typeQuotas.forEach((t, q) -> typeUsage(types, t).setSsQuota(q));
    }
    for (Loc x : objects(l)) {
      if (!x.isDir() && !x.isLink()) {
        int id = policy(policySource(x));
        JfsStoragePolicy p = Arrays.stream(JfsStoragePolicy.values()).filter(s -> s.getStoragePolicyId() == id)
            .findFirst().orElse(JfsStoragePolicy.UNSPECIFIED);
        JfsTypeQuotaUsage u = typeUsage(types, p.ordinal());
        u.setSsUsage(u.getSsUsage() + Files.size(x.file));
      }
    }
    JfsTypeQuotaUsageList list = new JfsTypeQuotaUsageList();
    list.setTypeUsages(types.values().toArray(new JfsTypeQuotaUsage[0]));
    JfsGetQuotaUsageReply reply = new JfsGetQuotaUsageReply();
    reply.setNsQuota(m.nsQuota == null ? -1 : m.nsQuota);
    reply.setNsUsage(sum[1] + sum[2]);
    reply.setSsQuota(m.ssQuota == null ? -1 : m.ssQuota);
    reply.setSsUsage(sum[0]);
    reply.setStorageTypeUsage(list);
    return pack(reply);
  }

  // ------------------------------------------------------------------ administration

  @Override
  public ByteBuffer addProxyUser(ByteBuffer bb) {
    return same(super::addProxyUser, bb, JfsAddProxyUserRequestProto.class, null);
  }

  @Override
  public ByteBuffer addProxyUsers(ByteBuffer bb) {
    return same(super::addProxyUsers, bb, JfsAddProxyUsersRequestProto.class, null);
  }

  @Override
  public ByteBuffer listProxyUsers(ByteBuffer bb) {
    return same(super::listProxyUsers, bb, JfsListProxyUsersRequestProto.class, JfsListProxyUsersReply.class);
  }

  @Override
  public ByteBuffer deleteProxyUser(ByteBuffer bb) {
    return same(super::deleteProxyUser, bb, JfsDeleteProxyUserRequestProto.class, null);
  }

  @Override
  public ByteBuffer addUserGroupsMapping(ByteBuffer bb) {
    return same(super::addUserGroupsMapping, bb, JfsAddUserGroupsMappingRequestProto.class, null);
  }

  @Override
  public ByteBuffer addUserGroupsMappings(ByteBuffer bb) {
    return same(super::addUserGroupsMappings, bb, JfsAddUserGroupsMappingsRequestProto.class, null);
  }

  @Override
  public ByteBuffer listUserGroupsMappings(ByteBuffer bb) {
    return same(super::listUserGroupsMappings, bb, JfsListUserGroupsMappingsRequestProto.class,
        JfsListUserGroupsMappingsReply.class);
  }

  /** The caller names the user in a JfsDeleteProxyUserRequest. */
  @Override
  public ByteBuffer deleteUserGroupsMapping(ByteBuffer bb) {
    return same(super::deleteUserGroupsMapping, bb, JfsDeleteProxyUserRequestProto.class, null);
  }

  @Override
  public ByteBuffer setAcl(ByteBuffer bb) {
    return same(super::setAcl, bb, JfsFileSetAclRequestProto.class, null);
  }

  @Override
  public ByteBuffer modifyAclEntries(ByteBuffer bb) {
    return same(super::modifyAclEntries, bb, JfsFileModifyAclEntriesRequestProto.class, null);
  }

  @Override
  public ByteBuffer removeAclEntries(ByteBuffer bb) {
    return same(super::removeAclEntries, bb, JfsFileRemoveAclEntriesRequestProto.class, null);
  }

  @Override
  public ByteBuffer removeDefaultAcl(ByteBuffer bb) {
    return same(super::removeDefaultAcl, bb, JfsFileRemoveDefaultAclRequestProto.class, null);
  }

  @Override
  public ByteBuffer removeAcl(ByteBuffer bb) {
    return same(super::removeAcl, bb, JfsFileRemoveAclRequestProto.class, null);
  }

  @Override
  public ByteBuffer getAclStatus(ByteBuffer bb) {
    return same(super::getAclStatus, bb, JfsFileGetAclStatusRequestProto.class, JfsFileGetAclStatusReply.class);
  }

  /** jfs xattr values are text in the JVM's charset; the store keeps the bytes as ISO-8859-1 text. */
  static String recode(String value, Charset from, Charset to) {
    return value == null ? null : new String(value.getBytes(from), to);
  }

  @Override
  public ByteBuffer setXAttr(ByteBuffer bb) {
    JfsSetXattrRequest r = req(bb, JfsSetXattrRequestProto.class);
    r.setXAttrValue(recode(r.getXAttrValue(), Charset.defaultCharset(), StandardCharsets.ISO_8859_1));
    return pack(core(super::setXAttr, twin(r), null, null));
  }

  @Override
  public ByteBuffer getXAttr(ByteBuffer bb) {
    JfsGetXattrRequest r = req(bb, JfsGetXattrRequestProto.class);
    JfsGetXattrReply reply = core(super::getXAttr, twin(r), twin(JfsGetXattrReply.class), JfsGetXattrReply.class);
    reply.setXAttrValue(recode(reply.getXAttrValue(), StandardCharsets.ISO_8859_1, Charset.defaultCharset()));
    return pack(reply);
  }

  @Override
  public ByteBuffer getXAttrs(ByteBuffer bb) {
    JfsGetXattrsRequest r = req(bb, JfsGetXattrsRequestProto.class);
    JfsGetXattrsReply reply = core(super::getXAttrs, twin(r), twin(JfsGetXattrsReply.class), JfsGetXattrsReply.class);
    for (JfsFileXattr x : reply.getXattrList().getFileXattrs()) {
      x.setValue(recode(x.getValue(), StandardCharsets.ISO_8859_1, Charset.defaultCharset()));
    }
    return pack(reply);
  }

  /** The caller reads each name, "namespace.name", from the value of its entry. */
  @Override
  public ByteBuffer listXAttrs(ByteBuffer bb) {
    JfsListXattrsRequest r = req(bb, JfsListXattrsRequestProto.class);
    JfsListXattrsReply reply = core(super::listXAttrs, twin(r), twin(JfsListXattrsReply.class), JfsListXattrsReply.class);
    for (JfsFileXattr x : reply.getXattrList().getFileXattrs()) {
      x.setValue(xattrKey(x.getNameSpace(), x.getName()));
    }
    return pack(reply);
  }

  @Override
  public ByteBuffer removeXAttr(ByteBuffer bb) {
    return same(super::removeXAttr, bb, JfsRemoveXattrRequestProto.class, null);
  }

  // ------------------------------------------------------------------ storage policies

  /** The policy set at src; a *_RESTORED policy (80-82) whose restore days are over is its archive policy (67-69) again. */
  int policy(Loc src) {
    Meta m = store.meta(src.file);
    int id = m.storagePolicy == null ? 0 : m.storagePolicy;
    boolean expired = m.restoreUntil != null && m.restoreUntil < System.currentTimeMillis();
    return id >= 80 && id <= 82 && expired ? id - 13 : id;
  }

  /** Whether every file at or under l is stored as policy id asks: set policies convert at once, files added later lag. */
  boolean converted(Loc l, int id) throws IOException {
    for (Loc x : objects(l)) {
      Meta m = store.meta(x.file);
      int cls = m.storageClass == null ? 1 : m.storageClass;
      boolean archived = cls >= 3 && cls <= 5;
      if (!x.isDir() && (id >= 65 && id <= 69 && cls != id - 64 || id >= 80 && id <= 82 && archived && restoreStatus(m) != 2)) {
        return false;
      }
    }
    return true;
  }

  /**
   * CLOUD_* policies move the files to their storage class and *_RESTORED ones restore them for the
   * restore days (1 when none are given), as the core call does; the policy itself is recorded with the
   * time it was set (the storage convert time of getFileStatusExt) and, when restored, until when.
   */
  @Override
  public ByteBuffer setStoragePolicy(ByteBuffer bb) throws IOException {
    JfsSetStoragePolicyRequest r = req(bb, JfsSetStoragePolicyRequestProto.class);
    int days = r.getStoragePolicyOptions() == null ? 1 : Math.max(1, r.getStoragePolicyOptions().getRestoreDays());
    JdoSetStoragePolicyRequest q = copy(r, JdoSetStoragePolicyRequest.class);
    List<JdoExtraOptionEntry> opts = new ArrayList<>();
    if (q.getExtraOptionsList() != null && q.getExtraOptionsList().getOptionEntries() != null) {
      opts.addAll(Arrays.asList(q.getExtraOptionsList().getOptionEntries()));
    }
    JdoExtraOptionEntry e = new JdoExtraOptionEntry();
    e.setOptKey("JDO_SET_STORAGE_POLICY_OPTS_RESTORE_DAYS");
    e.setOptValue(String.valueOf(days));
    opts.add(e);
    q.setExtraOptionsList(new JdoExtraOptionsList());
    q.getExtraOptionsList().setOptionEntries(opts.toArray(new JdoExtraOptionEntry[0]));
    synchronized (store) {
      super.setStoragePolicy(pack(q));
      Loc l = existing(r.getPath());
      Meta m = store.meta(l.file);
      long now = System.currentTimeMillis();
      m.storagePolicy = r.getStoragePolicy();
      m.policyTime = now;
      m.restoreUntil = r.getStoragePolicy() >= 80 && r.getStoragePolicy() <= 82 ? now + days * DAY : null;
      store.save(l.file, m);
    }
    return null;
  }

  @Override
  public ByteBuffer unsetStoragePolicy(ByteBuffer bb) {
    return same(super::unsetStoragePolicy, bb, JfsUnsetStoragePolicyRequestProto.class, null);
  }

  /** The policy in effect: the path's own, else its nearest ancestor's. */
  @Override
  public ByteBuffer getStoragePolicy(ByteBuffer bb) {
    JfsGetStoragePolicyRequest r = req(bb, JfsGetStoragePolicyRequestProto.class);
    JfsGetStoragePolicyReply reply = new JfsGetStoragePolicyReply();
    reply.setStoragePolicyId(policy(policySource(existing(r.getPath()))));
    return pack(reply);
  }

  /** The policy set on the path itself (0 when none is). */
  @Override
  public ByteBuffer getLocalStoragePolicy(ByteBuffer bb) {
    JfsGetLocalStoragePolicyRequest r = req(bb, JfsGetLocalStoragePolicyRequestProto.class);
    JfsGetLocalStoragePolicyReply reply = new JfsGetLocalStoragePolicyReply();
    reply.setStoragePolicyId(policy(existing(r.getPath())));
    return pack(reply);
  }

  /** The state of the conversion to the policy in effect: FINALIZED when done, PENDING while files lag, UNSPECIFIED without one. */
  @Override
  public ByteBuffer checkStoragePolicy(ByteBuffer bb) throws IOException {
    JfsCheckStoragePolicyRequest r = req(bb, JfsCheckStoragePolicyRequestProto.class);
    Loc l = existing(r.getPath());
    int id = policy(policySource(l));
    JfsCheckStoragePolicyReply reply = new JfsCheckStoragePolicyReply();
    reply.setMessage(id == 0 ? "UNSPECIFIED" : converted(l, id) ? "FINALIZED" : "PENDING");
    return pack(reply);
  }

  /** The backend transfer for the policy in effect: down to an archive class, up to standard or IA, or a restore. */
  public ByteBuffer checkBeStoragePolicy(ByteBuffer bb) throws IOException {
    JfsCheckBeStoragePolicyRequest r = req(bb, JfsCheckBeStoragePolicyRequestProto.class);
    Loc l = existing(r.getPath());
    int id = policy(policySource(l));
    boolean done = converted(l, id);
    JfsBeStoragePolicyTransferStatusCode code = JfsBeStoragePolicyTransferStatusCode.values()[
        id >= 67 && id <= 69 ? (done ? 1 : 5) : id >= 80 && id <= 82 ? (done ? 3 : 11) : id == 65 || id == 66 ? (done ? 2 : 7) : 0];
    JfsCheckBeStoragePolicyReply reply = new JfsCheckBeStoragePolicyReply();
    reply.setStatusCode(code.getStatusCode());
    reply.setMessage(code.name().substring(code.name().indexOf('_') + 1) + ": " + l.uri());
    return pack(reply);
  }

  // ------------------------------------------------------------------ jobs

  void stamp(String jobId, String key) throws IOException {
    Map<String, Object> job = job(jobId);
    job.put(key, System.currentTimeMillis());
    saveJob(job);
  }

  @Override
  public ByteBuffer initBatchImport(ByteBuffer bb) throws IOException {
    JfsInitBatchImportRequest r = req(bb, JfsInitBatchImportRequestProto.class);
    JfsInitBatchImportReply reply = core(super::initBatchImport, twin(r), twin(JfsInitBatchImportReply.class),
        JfsInitBatchImportReply.class);
    stamp(reply.getJobId(), "createTime");
    return pack(reply);
  }

  @Override
  public ByteBuffer startBatchImport(ByteBuffer bb) throws IOException {
    JfsStartBatchImportRequest r = req(bb, JfsStartBatchImportRequestProto.class);
    core(super::startBatchImport, twin(r), null, null);
    stamp(r.getJobId(), "finishTime");
    return null;
  }

  static long time(Object t) {
    return t instanceof Number ? ((Number) t).longValue() : 0;
  }

  /** A stored job as the jfssdk reports it; state 0-3 is its stage INITED, RUNNING, FINISHED or FAILED. */
  JfsJobProgressResult progress(Map<String, Object> job) throws IOException {
    JfsJobProgressResult j = new JfsJobProgressResult();
    j.setJobId((String) job.get("jobId"));
    j.setType((String) job.get("type"));
    j.setStage((String) job.get("stage"));
    j.setProgress((String) job.get("progress"));
    j.setCreateTime(time(job.get("createTime")));
    j.setFinishTime(time(job.get("finishTime")));
    j.setDetail((String) job.get("data"));
    j.setState(Arrays.asList("INITED", "RUNNING", "FINISHED", "FAILED").indexOf(j.getStage()));
    Path errors = job.get("errors") == null ? null : loc((String) job.get("errors")).file;
    j.setMessage(errors != null && Files.isRegularFile(errors) ? new String(Files.readAllBytes(errors), StandardCharsets.UTF_8).trim() : "");
    return j;
  }

  @Override
  public ByteBuffer getJobProgress(ByteBuffer bb) throws IOException {
    JfsJobProgressRequest r = req(bb, JfsJobProgressRequestProto.class);
    JfsJobProgressReply reply = new JfsJobProgressReply();
    reply.setJob(progress(job(r.getJobId())));
    return pack(reply);
  }

  /** The jobs of a type (all when none is given), in the comma-separated stages (all when none), created at or after createTime. */
  public ByteBuffer listJobs(ByteBuffer bb) throws IOException {
    JfsListJobsRequest r = req(bb, JfsListJobsRequestProto.class);
    List<String> stages = r.getStages() == null || r.getStages().trim().isEmpty() ? null
        : Arrays.asList(r.getStages().trim().toUpperCase().split("\\s*,\\s*"));
    List<JfsJobProgressResult> jobs = new ArrayList<>();
    Path dir = store.state.resolve("jobs");
    for (String f : Files.isDirectory(dir) ? LocalStore.children(dir) : Collections.<String>emptyList()) {
      JfsJobProgressResult j = progress(job(f.replaceFirst("\\.json$", "")));
      if ((r.getType() == null || r.getType().isEmpty() || r.getType().equalsIgnoreCase(j.getType()))
          && (stages == null || stages.contains(String.valueOf(j.getStage()).toUpperCase()))
          && j.getCreateTime() >= r.getCreateTime()) {
        jobs.add(j);
      }
    }
    JfsJobProgressResultList list = new JfsJobProgressResultList();
    list.setJobs(jobs.toArray(new JfsJobProgressResult[0]));
    JfsListJobsReply reply = new JfsListJobsReply();
    reply.setJobList(list);
    return pack(reply);
  }

  /**
   * Writes the inventory of a path (the bucket when none is given) as CSV with a header: one line per
   * object with the fields asked for, named as the file status fields (path, fileType, length, mtime,
   * storageClass when none are asked for), and records it as a finished job.
   */
  @Override
  public ByteBuffer dumpInventory(ByteBuffer bb) throws IOException {
    JfsDumpInventoryRequest r = req(bb, JfsDumpInventoryRequestProto.class);
    List<String> fields = r.getFields() == null || r.getFields().length == 0
        ? Arrays.asList("path", "fileType", "length", "mtime", "storageClass") : Arrays.asList(r.getFields());
    List<Method> getters = new ArrayList<>();
    for (String f : fields) {
      try {
        getters.add(JdoFileStatusResult.class.getMethod("get" + Character.toUpperCase(f.charAt(0)) + f.substring(1)));
      } catch (NoSuchMethodException | StringIndexOutOfBoundsException e) {
        throw new Fail(1001, "Unknown inventory field: \"" + f + "\"");
      }
    }
    Loc from = follow(existing(r.getPath() == null || r.getPath().isEmpty() ? scheme + "://" + bucket + "/" : r.getPath()));
    StringBuilder out = new StringBuilder(String.join(",", fields)).append('\n');
    int n = 0;
    for (Loc x : objects(from)) {
      if (!x.file.equals(from.file) && !x.key.startsWith(".jindo-jobs")) {
        JdoFileStatusResult s = status(x);
        for (Method g : getters) {
          out.append(g == getters.get(0) ? "" : ",").append(String.valueOf(reflect(() -> g.invoke(s))));
        }
        out.append('\n');
        n++;
      }
    }
    Map<String, Object> job = inventoryJob(out.toString(), n + " entries");
    job.put("createTime", System.currentTimeMillis());
    job.put("finishTime", System.currentTimeMillis());
    saveJob(job);
    JfsDumpInventoryReply reply = new JfsDumpInventoryReply();
    reply.setJobId((String) job.get("jobId"));
    reply.setDataLocation((String) job.get("data"));
    return pack(reply);
  }
}
