/*
 * Defines a family of named storage operations that a tiered-storage policy can run against one
 * path. They archive, unarchive, restore or tag objects through the archive store of a Jindo
 * Hadoop file system, set storage policies through a freshly initialised JfsFileSystem, or run
 * checks that fail with an IOException until a path reaches an expected state. Each concrete
 * operator is a stateless nested subclass, except the two restore operators, which carry a day
 * count. Operators are turned into strings with serialize and rebuilt with deserialize, so the
 * stored form is the simple class name, plus the day count for restores. Success is signalled by
 * apply returning normally, and every check reports "not yet" or "wrong kind" by throwing.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePair;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.jfssdk.JfsBeStoragePolicyTransferStatus;
import com.aliyun.jindodata.jfssdk.JfsConfiguration;
import com.aliyun.jindodata.jfssdk.JfsExtendedFileStatus;
import com.aliyun.jindodata.jfssdk.JfsFileSystem;
import com.aliyun.jindodata.jfssdk.JfsFileSystemImpl;
import com.aliyun.jindodata.jfssdk.JfsStoragePolicy;
import com.aliyun.jindodata.jfssdk.JfsStoragePolicyInfo;
import com.aliyun.jindodata.store.JindoArchiveStore;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.security.UserGroupInformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class Operator {
  /**
   * Ten minutes in milliseconds (10 * 60 * 1000 = 600000). CheckHdfsRestoreComplete treats an
   * archive restore as finished once this much time has passed since the storage conversion time.
   */
  private static final long HDFS_AR_RESTORE_FINISH_TIME = 10 * 60 * 1000L;
  /**
   * Twenty-four hours in milliseconds (86400000), the elapsed-time threshold used for the cold
   * archive restored policy.
   */
  private static final long HDFS_COLD_AR_RESTORE_FINISH_TIME = 24 * 60 * 60 * 1000L;
  /**
   * Tag key written by the tagging operators; each of them writes exactly one pair with this key
   * and one of the three values below.
   */
  private static final String ARCHIVE_TAG_KEY = "x-oss-transition-storage-class";
  private static final String IA_TAG_VALUE = "IA";
  private static final String ARCHIVE_TAG_VALUE = "Archive";
  private static final String COLD_ARCHIVE_TAG_VALUE = "ColdArchive";
  private static Logger LOG = LoggerFactory.getLogger(Operator.class);

  /**
   * Performs the operation on the given path using the Hadoop configuration. Returning normally
   * means success, and any unmet condition or unsupported file system is reported as an
   * IOException.
   */
  abstract void apply(String path, Configuration conf) throws IOException;

  String getName() {
    return getClass().getSimpleName();
  }

  /**
   * The default stored form is the bare simple class name, which deserialize resolves back by
   * reflection; subclasses with parameters must override this so the parameter is appended.
   */
  String serialize() {
    return getName();
  }

  /**
   * Rebuilds an operator from serialize output, returning null for null or empty input. Restore
   * and HdfsRestore have no no-argument constructor, so their prefixes are matched first and the
   * rest of the string is parsed as the day count: "Restore7" gives new Restore(7) and
   * "HdfsRestore30" gives new HdfsRestore(30). A bare "Restore" leaves an empty suffix, and
   * Integer.parseInt then throws NumberFormatException.
   */
  static Operator deserialize(String serialized) {
    if (serialized == null || serialized.isEmpty()) {
      return null;
    }
    String restoreOpName = Restore.class.getSimpleName();
    String hdfsRestoreName = HdfsRestore.class.getSimpleName();
    if (serialized.startsWith(restoreOpName)) {
      int days = Integer.parseInt(serialized.substring(restoreOpName.length()));
      return new Restore(days);
    } else if (serialized.startsWith(hdfsRestoreName)) {
      int days = Integer.parseInt(serialized.substring(hdfsRestoreName.length()));
      return new HdfsRestore(days);
    } else {
      // Any other string is taken as the simple name of a nested class, so "ArchiveToIA" loads
      // Operator$ArchiveToIA. An unknown name, or a class without a no-argument constructor,
      // surfaces as a RuntimeException wrapping the reflection error.
      String baseClass = Operator.class.getName();
      try {
        Class<?> clazz = Class.forName(baseClass + "$" + serialized);
        Constructor<?> ctor = clazz.getDeclaredConstructor();
        Object object = ctor.newInstance();
        // A nested class that is not an Operator could still be loaded by name, so the instance is
        // type-checked before the cast.
        if (object instanceof Operator) {
          return (Operator) object;
        } else {
          throw new RuntimeException("Invalid operator class " + object.getClass().getName());
        }
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * Resolves the Hadoop file system for the path and returns its archive store. It throws
   * IOException both when the file system is not a JindoHadoopSystem and when it yields no store
   * for this path, so callers never receive null.
   */
  private static JindoArchiveStore getArchiveStore(Path path, Configuration conf) throws IOException {
    FileSystem fs = path.getFileSystem(conf);
    if (!(fs instanceof JindoHadoopSystem)) {
      throw new IOException("FileSystem does not support archive: " + fs.getClass());
    }
    JindoArchiveStore store = ((JindoHadoopSystem) fs).getArchiveStore(path);
    if (store == null) {
      throw new IOException("FileSystem does not support archive: " + fs.getClass());
    }
    return store;
  }

  /**
   * Builds a JfsFileSystem bound to the path for the current Hadoop user's short name, copying
   * every entry of the Hadoop configuration into a new JfsConfiguration. A new instance is created
   * on each call and the caller owns it; all callers here close it with try-with-resources.
   */
  private static JfsFileSystem getHdfsFileSystem(String path, Configuration conf) throws IOException {
    UserGroupInformation ugi = UserGroupInformation.getCurrentUser();
    String user = ugi.getShortUserName();
    JfsConfiguration config = new JfsConfiguration();
    for (Map.Entry<String, String> entry : conf) {
      config.addProperty(entry.getKey(), entry.getValue());
    }
    JfsFileSystem fs = new JfsFileSystemImpl();
    fs.initialize(path, user, config);
    return fs;
  }

  /**
   * Archives the path by passing storage-class code 2 to the archive store; ArchiveToAR and
   * ArchiveToColdAR differ only in passing 3 and 4.
   */
  static class ArchiveToIA extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      store.archive(p, 2);
    }
  }

  static class ArchiveToAR extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      store.archive(p, 3);
    }
  }

  static class ArchiveToColdAR extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      store.archive(p, 4);
    }
  }

  /**
   * Instead of calling archive, attaches a single tag pair to the path through putTagging; the two
   * classes that follow build the same one-element list with a different value.
   */
  static class ArchiveToIAWithTagging extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      List<JdoStringKeyValuePair> tagList = new ArrayList<>();
      JdoStringKeyValuePair tagPair = new JdoStringKeyValuePair();
      tagPair.setKey(ARCHIVE_TAG_KEY);
      tagPair.setValue(IA_TAG_VALUE);
      tagList.add(tagPair);
      JdoStringKeyValuePairList tags = new JdoStringKeyValuePairList();
      // The store takes an array, so the one-element list is copied into a JdoStringKeyValuePair
      // array of length one.
      tags.setPairs(tagList.toArray(new JdoStringKeyValuePair[0]));
      store.putTagging(p, tags);
    }
  }

  static class ArchiveToARWithTagging extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      List<JdoStringKeyValuePair> tagList = new ArrayList<>();
      JdoStringKeyValuePair tagPair = new JdoStringKeyValuePair();
      tagPair.setKey(ARCHIVE_TAG_KEY);
      tagPair.setValue(ARCHIVE_TAG_VALUE);
      tagList.add(tagPair);
      JdoStringKeyValuePairList tags = new JdoStringKeyValuePairList();
      tags.setPairs(tagList.toArray(new JdoStringKeyValuePair[0]));
      store.putTagging(p, tags);
    }
  }

  static class ArchiveToColdARWithTagging extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      List<JdoStringKeyValuePair> tagList = new ArrayList<>();
      JdoStringKeyValuePair tagPair = new JdoStringKeyValuePair();
      tagPair.setKey(ARCHIVE_TAG_KEY);
      tagPair.setValue(COLD_ARCHIVE_TAG_VALUE);
      tagList.add(tagPair);
      JdoStringKeyValuePairList tags = new JdoStringKeyValuePairList();
      tags.setPairs(tagList.toArray(new JdoStringKeyValuePair[0]));
      store.putTagging(p, tags);
    }
  }

  /**
   * The unarchive operators pass codes 1, 2 and 3 to unarchive on the archive store, following the
   * same pattern as the archive operators.
   */
  static class UnarchiveToSTD extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      store.unarchive(p, 1);
    }
  }

  static class UnarchiveToIA extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      store.unarchive(p, 2);
    }
  }

  static class UnarchiveToAR extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      store.unarchive(p, 3);
    }
  }

  /**
   * Asks the archive store to restore the path for the given number of days. The count is part of
   * the serialized form, so it survives a serialize/deserialize round trip.
   */
  static class Restore extends Operator {
    private final int days;

    Restore(int days) {
      this.days = days;
    }

    @Override
    String serialize() {
      // Appends the day count directly after the class name with no separator, e.g. days 7 gives
      // "Restore7", which is the exact format deserialize splits on.
      return getClass().getSimpleName() + days;
    }

    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      JindoArchiveStore store = getArchiveStore(p, conf);
      store.restore(p, days);
    }
  }

  /**
   * Fails while any file under the path is still being restored, and returns normally otherwise.
   */
  static class CheckRestoreComplete extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      FileSystem fs = p.getFileSystem(conf);
      checkPathNotRestoring(fs, p);
    }

    /**
     * Walks the tree breadth-first with a queue of directories. Each listing's subdirectories are
     * queued and each file is checked at once, so the first file still restoring aborts the walk
     * with an IOException. A null path or null listing is skipped rather than treated as an error.
     */
    private static void checkPathNotRestoring(FileSystem fs, Path path) throws IOException {
      if (path == null) {
        return;
      }
      Queue<Path> dirsToCheck = new LinkedList<>();
      dirsToCheck.add(path);
      while (!dirsToCheck.isEmpty()) {
        Path dir = dirsToCheck.poll();
        FileStatus[] statuses = fs.listStatus(dir);
        if (statuses == null) {
          continue;
        }
        for (FileStatus status : statuses) {
          if (status.isDirectory()) {
            dirsToCheck.add(status.getPath());
          } else {
            checkFileNotRestoring(status);
          }
        }
      }
    }

    private static void checkFileNotRestoring(FileStatus file) throws IOException {
      // Restore status is only available on JindoHadoopFileStatus, so any other status type fails
      // the check instead of being silently accepted.
      if (!(file instanceof JindoHadoopFileStatus)) {
        throw new IOException("Cannot get restore status because the status is not an " +
            JindoHadoopFileStatus.class.getSimpleName());
      }
      JindoHadoopFileStatus status = (JindoHadoopFileStatus) file;
      // restore status 1: restore still in progress
      if (1 == status.getRestoreStatus()) {
        throw new IOException("Still restoring");
      }
    }
  }

  static class CheckArRestored extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      FileSystem fs = p.getFileSystem(conf);
      checkStorageClassRestored(fs, p, 3);
    }

    /**
     * Same breadth-first walk as checkPathNotRestoring, but each file is checked against a storage
     * class code. It is shared with CheckColdArRestored, which passes 4 where this class passes 3.
     */
    static void checkStorageClassRestored(FileSystem fs, Path path, int storageClass) throws IOException {
      if (path == null) {
        return;
      }
      Queue<Path> dirsToCheck = new LinkedList<>();
      dirsToCheck.add(path);
      while (!dirsToCheck.isEmpty()) {
        Path dir = dirsToCheck.poll();
        FileStatus[] statuses = fs.listStatus(dir);
        if (statuses == null) {
          continue;
        }
        for (FileStatus status : statuses) {
          if (status.isDirectory()) {
            dirsToCheck.add(status.getPath());
          } else {
            checkStorageClassFileRestored(status, storageClass);
          }
        }
      }
    }

    private static void checkStorageClassFileRestored(FileStatus file, int storageClass) throws IOException {
      if (!(file instanceof JindoHadoopFileStatus)) {
        throw new IOException("Cannot get storage class because the status is not an " +
            JindoHadoopFileStatus.class.getSimpleName());
      }
      JindoHadoopFileStatus status = (JindoHadoopFileStatus) file;
      // restore status 2: restore finished
      if (status.getStorageClass() == storageClass && 2 != status.getRestoreStatus()) {
        throw new IOException("There are files that has not been restored.");
      }
    }
  }

  static class CheckColdArRestored extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      FileSystem fs = p.getFileSystem(conf);
      CheckArRestored.checkStorageClassRestored(fs, p, 4);
    }
  }

  /**
   * The SetHdfs operators each open a fresh JfsFileSystem, set one fixed storage policy on the
   * path and close it, so no file system state is kept between calls.
   */
  static class SetHdfsStd extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      try (JfsFileSystem fs = getHdfsFileSystem(path, conf)) {
        fs.setStoragePolicy(path, JfsStoragePolicy.CLOUD_STD);
      }
    }
  }

  static class SetHdfsIA extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      try (JfsFileSystem fs = getHdfsFileSystem(path, conf)) {
        fs.setStoragePolicy(path, JfsStoragePolicy.CLOUD_IA);
      }
    }
  }

  static class SetHdfsAr extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      try(JfsFileSystem fs = getHdfsFileSystem(path, conf)) {
        fs.setStoragePolicy(path, JfsStoragePolicy.CLOUD_AR);
      }
    }
  }

  static class SetHdfsColdAr extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      try (JfsFileSystem fs = getHdfsFileSystem(path, conf)) {
        fs.setStoragePolicy(path, JfsStoragePolicy.CLOUD_COLD_AR);
      }
    }
  }

  /**
   * Restore for paths on the JfsFileSystem: it reads the current policy and moves it to the
   * matching restored policy, with the day count carried in a JfsStoragePolicyInfo.
   */
  static class HdfsRestore extends Operator {
    private final int days;

    HdfsRestore(int days) {
      this.days = days;
    }

    @Override
    String serialize() {
      return getClass().getSimpleName() + days;
    }

    @Override
    void apply(String path, Configuration conf) throws IOException {
      try (JfsFileSystem fs = getHdfsFileSystem(path, conf)) {
        JfsStoragePolicy storagePolicy = fs.getStoragePolicy(path);
        JfsStoragePolicyInfo storagePolicyInfo = new JfsStoragePolicyInfo();
        storagePolicyInfo.setRestoreDays(days);
        // A path already in a restored policy is accepted too, so running the operator again
        // re-applies the restored policy with the new day count. Any other policy throws.
        if (storagePolicy == JfsStoragePolicy.CLOUD_AR || storagePolicy == JfsStoragePolicy.CLOUD_AR_RESTORED) {
          fs.setStoragePolicy(path, JfsStoragePolicy.CLOUD_AR_RESTORED, storagePolicyInfo);
        } else if (storagePolicy == JfsStoragePolicy.CLOUD_COLD_AR || storagePolicy == JfsStoragePolicy.CLOUD_COLD_AR_RESTORED) {
          fs.setStoragePolicy(path, JfsStoragePolicy.CLOUD_COLD_AR_RESTORED, storagePolicyInfo);
        } else {
          throw new IOException("Restore not applicable to OSS-HDFS storage policy " + storagePolicy);
        }
      }
    }
  }

  /**
   * Checks run in order: the policy must be one of the two restored policies, checkStoragePolicy
   * must report FINALIZED (case-insensitive), and the extended status must exist with extended
   * info. Only then is elapsed time judged.
   */
  static class CheckHdfsRestoreComplete extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      try (JfsFileSystem fs = getHdfsFileSystem(path, conf)) {
        JfsStoragePolicy storagePolicy = fs.getStoragePolicy(path);
        if (storagePolicy != JfsStoragePolicy.CLOUD_AR_RESTORED
            && storagePolicy != JfsStoragePolicy.CLOUD_COLD_AR_RESTORED) {
          throw new IOException("Path not in restore status.");
        }
        String message = fs.checkStoragePolicy(path);
        if (!"FINALIZED".equalsIgnoreCase(message)) {
          throw new IOException("Restore job not scheduled yet.");
        }
        JfsExtendedFileStatus fileStatus = fs.getFileStatusExt(path);
        if (fileStatus == null) {
          throw new IOException("Path not found when checking extended file status.");
        }
        if (fileStatus.getExtendedInfo() == null) {
          throw new IOException("Extended file status info not found.");
        }
        // Completion is inferred from elapsed time rather than queried. For example, with the
        // archive restored policy and a convert time 11 minutes ago, 660000 > 600000 passes, while
        // 5 minutes ago (300000) throws "Restore not finished yet". The cold policy uses the
        // 24-hour threshold instead.
        long storageConvertTime = fileStatus.getExtendedInfo().getStorageConvertTime();
        long currentTime = System.currentTimeMillis();
        boolean guessFinished;
        if (storagePolicy == JfsStoragePolicy.CLOUD_AR_RESTORED) {
          guessFinished = currentTime - storageConvertTime > HDFS_AR_RESTORE_FINISH_TIME;
        } else {
          guessFinished = currentTime - storageConvertTime > HDFS_COLD_AR_RESTORE_FINISH_TIME;
        }
        if (!guessFinished) {
          throw new IOException("Restore not finished yet.");
        }
      }
    }
  }

  /**
   * Throws for eight specific transfer status codes: seven whose message includes the returned
   * status message, and one error code. Any other code, including ones not listed, is treated as
   * done and returns normally.
   */
  static class CheckHdfsBeStoragePolicy extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      try (JfsFileSystem fs = getHdfsFileSystem(path, conf)) {
        JfsBeStoragePolicyTransferStatus status = fs.checkBeStoragePolicy(path);
        if (status.getStatusCode() == JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_RESTORE_PROCESSING.getStatusCode()) {
          throw new IOException("Storage policy restore job " + status.getStatusMessage());
        }
        if (status.getStatusCode() == JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_RESTORE_PENDING.getStatusCode()) {
          throw new IOException("Storage policy restore job " + status.getStatusMessage());
        }
        if (status.getStatusCode() == JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_DOWN_SETTING_TAG.getStatusCode()) {
          throw new IOException("Storage policy archive job " + status.getStatusMessage());
        }
        if (status.getStatusCode() == JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_DOWN_WAITTING_LIFECYCLE.getStatusCode()) {
          throw new IOException("Storage policy archive job " + status.getStatusMessage());
        }
        if (status.getStatusCode() == JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_UP_RESTORING.getStatusCode()) {
          throw new IOException("Storage policy unarchive job " + status.getStatusMessage());
        }
        if (status.getStatusCode() == JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_UP_COPYING.getStatusCode()) {
          throw new IOException("Storage policy unarchive job " + status.getStatusMessage());
        }
        if (status.getStatusCode() == JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_UP_PENDING.getStatusCode()) {
          throw new IOException("Storage policy unarchive job " + status.getStatusMessage());
        }
        if (status.getStatusCode() == JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_ERROR.getStatusCode()) {
          throw new IOException("Check Backend file Storage policy transfer job FAILED.");
        }
      }
    }
  }

  /**
   * Passes only when checkStoragePolicy reports FINALIZED, ignoring case. Any other message,
   * including null, throws, so a caller can retry until a previously set policy has been
   * scheduled.
   */
  static class SetHdfsWait extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      try(JfsFileSystem fs = getHdfsFileSystem(path, conf)) {
        String message = fs.checkStoragePolicy(path);
        if (!"FINALIZED".equalsIgnoreCase(message)) {
          throw new IOException("SetStoragePolicy job not scheduled yet.");
        }
      }
    }
  }

  /**
   * Fails unless the path's file system is a JindoHadoopSystem reporting system type "jobj"
   * (case-insensitive); a null type info also fails.
   */
  static class CheckOnOss extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      FileSystem fs = p.getFileSystem(conf);
      if (!(fs instanceof JindoHadoopSystem)) {
        throw new IOException("FileSystem does not support archive: " + fs.getClass());
      }
      JdoSysTypeInfo type = ((JindoHadoopSystem) fs).getSysType(p);
      if (type == null) {
        throw new IOException("Cannot get valid system type info");
      }
      if (!"jobj".equalsIgnoreCase(type.getSysType())) {
        throw new IOException("Expected system type is OSS but actual type is " + type.getSysType());
      }
    }
  }

  /**
   * Same as CheckOnOss, but requires system type "dls".
   */
  static class CheckOnHdfs extends Operator {
    @Override
    void apply(String path, Configuration conf) throws IOException {
      Path p = new Path(path);
      FileSystem fs = p.getFileSystem(conf);
      if (!(fs instanceof JindoHadoopSystem)) {
        throw new IOException("FileSystem does not support archive: " + fs.getClass());
      }
      JdoSysTypeInfo type = ((JindoHadoopSystem) fs).getSysType(p);
      if (type == null) {
        throw new IOException("Cannot get valid system type info");
      }
      if (!"dls".equalsIgnoreCase(type.getSysType())) {
        throw new IOException("Expected system type is OSS-HDFS but actual type is " + type.getSysType());
      }
    }
  }
}
