/*
 * Declares the Java side of a native handle for file-system, object, cache, mount and
 * administration operations. Nearly every operation passes a request ByteBuffer to native code and
 * gets back a JdoNativeResult, declaring IOException; a few also take a data buffer or a Java
 * reader, writer or batch-job object. The only Java logic is close, which calls the native destroy
 * at most once under the instance lock and marks the handle closed.
 */
package com.aliyun.jindodata.jnative;

import com.aliyun.jindodata.api.spec.JdoNativeResult;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoNativeSystem extends NativeClass implements JniPackageHolder {

  /**
   * Read and written only inside synchronized(this) in close, which is what turns repeated close
   * calls into no-ops.
   */
  private boolean closed = false;

  //============================================   for META

  public native JdoNativeResult initSystem(ByteBuffer req) throws IOException;
  /**
   * The request encoding is not defined in this class; callers must build each buffer in the form
   * the native side expects.
   */
  public native JdoNativeResult hasCapOf(ByteBuffer req) throws IOException;
  public native JdoNativeResult getSysType(ByteBuffer req) throws IOException;
  public native JdoNativeResult getRealPath(ByteBuffer req) throws IOException;

  public native JdoNativeResult mkdir(ByteBuffer req) throws IOException;
  public native JdoNativeResult rename(ByteBuffer req) throws IOException;
  public native JdoNativeResult remove(ByteBuffer req) throws IOException;

  public native JdoNativeResult getFileStatus(ByteBuffer req) throws IOException;
  public native JdoNativeResult listDirectory(ByteBuffer req) throws IOException;
  public native JdoNativeResult listDirectoryIterative(ByteBuffer req) throws IOException;
  public native JdoNativeResult getContentSummary(ByteBuffer req) throws IOException;
  public native JdoNativeResult getFileChecksum(ByteBuffer req) throws IOException;

  public native JdoNativeResult setMeta(ByteBuffer req) throws IOException;
  public native JdoNativeResult dumpMetrics(ByteBuffer req) throws IOException;

  /**
   * createFile and appendFile take a JindoNativeWriter next to the request, and openFile a
   * JindoNativeReader; the caller creates that object and passes it into native code.
   */
  public native JdoNativeResult createFile(ByteBuffer req, JindoNativeWriter outWriter) throws IOException;
  public native JdoNativeResult appendFile(ByteBuffer req, JindoNativeWriter outWriter) throws IOException;
  public native JdoNativeResult openFile(ByteBuffer req, JindoNativeReader outReader) throws IOException;
  public native JdoNativeResult truncate(ByteBuffer req) throws IOException;
  public native JdoNativeResult concatFile(ByteBuffer req) throws IOException;

  public native JdoNativeResult createSymlink(ByteBuffer req) throws IOException;
  public native JdoNativeResult getLinkTarget(ByteBuffer req) throws IOException;
  public native JdoNativeResult getFileLinkStatus(ByteBuffer req) throws IOException;

  public native JdoNativeResult recoverLease(ByteBuffer req) throws IOException;
  public native JdoNativeResult isFileClosed(ByteBuffer req) throws IOException;
  public native JdoNativeResult getListingCorruptFileBlocks(ByteBuffer req) throws IOException;

  public native JdoNativeResult setPermission(ByteBuffer req) throws IOException;
  public native JdoNativeResult setOwner(ByteBuffer req) throws IOException;
  public native JdoNativeResult setTimes(ByteBuffer req) throws IOException;

  public native JdoNativeResult getFileBlockLocations(ByteBuffer req) throws IOException;
  public native JdoNativeResult dumpFileInfo(ByteBuffer req) throws IOException;

  public native JdoNativeResult echo(ByteBuffer req) throws IOException;

  /**
   * initBatchImport, startBatchImport and getJobProgress are separate native calls, and no
   * Java-side state links them.
   */
  public native JdoNativeResult initBatchImport(ByteBuffer req) throws IOException;
  public native JdoNativeResult startBatchImport(ByteBuffer req) throws IOException;
  public native JdoNativeResult getJobProgress(ByteBuffer req) throws IOException;
  public native JdoNativeResult dumpInventory(ByteBuffer req) throws IOException;

  /**
   * The snapshot, xattr, ACL, proxy-user, user-group and storage-policy calls below all share the
   * same request-in, result-out shape with no extra Java-side state.
   */
  public native JdoNativeResult allowSnapshot(ByteBuffer req) throws IOException;
  public native JdoNativeResult disallowSnapshot(ByteBuffer req) throws IOException;
  public native JdoNativeResult createSnapshot(ByteBuffer req) throws IOException;
  public native JdoNativeResult removeSnapshot(ByteBuffer req) throws IOException;
  public native JdoNativeResult renameSnapshot(ByteBuffer req) throws IOException;
  public native JdoNativeResult snapshotDiff(ByteBuffer req) throws IOException;

  public native JdoNativeResult setXAttr(ByteBuffer req) throws IOException;
  public native JdoNativeResult getXAttr(ByteBuffer req) throws IOException;
  public native JdoNativeResult getXAttrs(ByteBuffer req) throws IOException;
  public native JdoNativeResult listXAttrs(ByteBuffer req) throws IOException;
  public native JdoNativeResult removeXAttr(ByteBuffer req) throws IOException;

  public native JdoNativeResult modifyAclEntries(ByteBuffer req) throws IOException;
  public native JdoNativeResult removeAclEntries(ByteBuffer req) throws IOException;
  public native JdoNativeResult removeDefaultAcl(ByteBuffer req) throws IOException;
  public native JdoNativeResult removeAcl(ByteBuffer req) throws IOException;
  public native JdoNativeResult setAcl(ByteBuffer req) throws IOException;
  public native JdoNativeResult getAclStatus(ByteBuffer req) throws IOException;

  public native JdoNativeResult addProxyUser(ByteBuffer req) throws IOException;
  public native JdoNativeResult addProxyUsers(ByteBuffer req) throws IOException;
  public native JdoNativeResult listProxyUsers(ByteBuffer req) throws IOException;
  public native JdoNativeResult deleteProxyUser(ByteBuffer req) throws IOException;

  public native JdoNativeResult addUserGroupsMapping(ByteBuffer req) throws IOException;
  public native JdoNativeResult addUserGroupsMappings(ByteBuffer req) throws IOException;
  public native JdoNativeResult listUserGroupsMappings(ByteBuffer req) throws IOException;
  public native JdoNativeResult deleteUserGroupsMapping(ByteBuffer req) throws IOException;

  public native JdoNativeResult getStoragePolicy(ByteBuffer req) throws IOException;
  public native JdoNativeResult setStoragePolicy(ByteBuffer req) throws IOException;
  public native JdoNativeResult unsetStoragePolicy(ByteBuffer req) throws IOException;
  public native JdoNativeResult checkStoragePolicy(ByteBuffer req) throws IOException;
  public native JdoNativeResult getLocalStoragePolicy(ByteBuffer req) throws IOException;

  public native JdoNativeResult getChecksum2(ByteBuffer req) throws IOException;

  public native JdoNativeResult archivePath(ByteBuffer req) throws IOException;
  public native JdoNativeResult restorePath(ByteBuffer req) throws IOException;
  public native JdoNativeResult unarchivePath(ByteBuffer req) throws IOException;

  /**
   * readObject takes a second ByteBuffer for output, while putObject and uploadPart take a second
   * buffer of input data; that buffer goes to native code as it is given.
   */
  public native JdoNativeResult readObject(ByteBuffer req, ByteBuffer outBuf) throws IOException;

  //============================================   for OBJECT
  public native JdoNativeResult putObject(ByteBuffer req, ByteBuffer inBuf) throws IOException;
  public native JdoNativeResult putObjectTagging(ByteBuffer req) throws IOException;
  public native JdoNativeResult getObjectTagging(ByteBuffer req) throws IOException;
  public native JdoNativeResult putTagging(ByteBuffer req) throws IOException;

  /**
   * initUploadObject, uploadPart, copyPart, completeUploadObject and abortUploadObject are
   * separate native calls. The only field here is closed, so this class keeps no upload state
   * between them and leaves their order to callers.
   */
  public native JdoNativeResult initUploadObject(ByteBuffer req) throws IOException;
  public native JdoNativeResult uploadPart(ByteBuffer req, ByteBuffer inBuf) throws IOException;
  public native JdoNativeResult copyPart(ByteBuffer req) throws IOException;
  public native JdoNativeResult completeUploadObject(ByteBuffer req) throws IOException;
  public native JdoNativeResult listMultipartUpload(ByteBuffer req) throws IOException;
  public native JdoNativeResult abortUploadObject(ByteBuffer req) throws IOException;

  public native JdoNativeResult cachePath(ByteBuffer req) throws IOException;
  public native JdoNativeResult atomicCachePath(ByteBuffer req) throws IOException;
  public native JdoNativeResult uncachePath(ByteBuffer req) throws IOException;
  public native JdoNativeResult checkPathCacheProgress(ByteBuffer req) throws IOException;
  /**
   * destroyCache, like listAllMountPoint, reportSummary and reportMetrics, takes no request
   * buffer.
   */
  public native JdoNativeResult destroyCache() throws IOException;
  public native JdoNativeResult metaCacheSync(ByteBuffer req) throws IOException;
  public native JdoNativeResult metaCacheDiff(ByteBuffer req) throws IOException;
  // ===================================== mount / umount / list / report
  public native JdoNativeResult mount(ByteBuffer req) throws IOException;
  public native JdoNativeResult umount(ByteBuffer req) throws IOException;
  public native JdoNativeResult listAllMountPoint() throws IOException;
  public native JdoNativeResult reportSummary() throws IOException;
  public native JdoNativeResult reportMetrics() throws IOException;
  public native JdoNativeResult decommission(ByteBuffer req) throws IOException;
  // ===================================== check
  public native JdoNativeResult checkPermission(ByteBuffer req) throws IOException;
  public native JdoNativeResult getServerDefaults(ByteBuffer req) throws IOException;
  // ===================================== batch job
  public native JdoNativeResult createBatchJob(ByteBuffer req, JindoNativeBatchJob outJob) throws IOException;

  /**
   * Protected, and called within this class only from close, which stops a second call.
   */
  @Override
  protected native void destroy();

  /**
   * Only close takes the instance lock; the native operations are not synchronized here, so this
   * class imposes no order between close and calls made on other threads.
   */
  public void close() {
    synchronized (this) {
      if (closed) {
        return;
      }
      destroy();
      closed = true;
    }
  }
}
