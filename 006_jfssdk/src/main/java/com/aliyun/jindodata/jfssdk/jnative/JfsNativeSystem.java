/*
 * Java handle for a native file-system object whose operations are all native methods. Each
 * operation takes a ByteBuffer holding the request and returns a JdoNativeResult, declaring
 * IOException. createFile and appendFile also receive a JfsNativeWriter, and openFile a
 * JfsNativeReader, which the caller creates and passes to native code together with the request.
 * The Java side holds no state besides the closed flag and the inherited nativeObjectPtr, and
 * close() releases the native side through destroy().
 */
package com.aliyun.jindodata.jfssdk.jnative;

import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsNativeSystem extends NativeClass implements JniPackageHolder {

    /**
     * Written only in close under this object's monitor; no other method here reads it.
     */
    private boolean closed = false;

    /**
     * None of the request methods are synchronized or check closed, and nothing on the Java side
     * imposes a call order among them, including for initSystem.
     */
    public native JdoNativeResult initSystem(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult hasCapOf(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getSysType(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult mkdir(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult rename(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult remove(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getFileStatus(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult listStatus(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult listPaths(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getContentSummary(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getFileChecksum(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult setMeta(ByteBuffer requestBuffer) throws IOException;

    /**
     * The writer is passed to native code along with the request; closing this system object does
     * not close the writer on the Java side, so the writer keeps its own close.
     */
    public native JdoNativeResult createFile(ByteBuffer requestBuffer, JfsNativeWriter writer) throws IOException;

    public native JdoNativeResult appendFile(ByteBuffer requestBuffer, JfsNativeWriter writer) throws IOException;

    /**
     * Same as for createFile: the reader is passed in by the caller, and closing this object
     * leaves it open on the Java side.
     */
    public native JdoNativeResult openFile(ByteBuffer requestBuffer, JfsNativeReader reader) throws IOException;

    public native JdoNativeResult truncate(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult concatFile(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult createSymlink(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getLinkTarget(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getFileLinkStatus(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult recoverLease(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult isFileClosed(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult setPermission(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult setOwner(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult setTimes(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getFileBlockLocations(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult dumpFileInfo(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult echo(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult initBatchImport(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult startBatchImport(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getJobProgress(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult listJobs(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult dumpInventory(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult allowSnapshot(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult disallowSnapshot(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult createSnapshot(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult removeSnapshot(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult renameSnapshot(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult snapshotDiff(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult setXAttr(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getXAttr(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getXAttrs(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult listXAttrs(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult removeXAttr(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult modifyAclEntries(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult removeAclEntries(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult removeDefaultAcl(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult removeAcl(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult setAcl(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult getAclStatus(ByteBuffer requestBuffer) throws IOException;

    public native JdoNativeResult addProxyUser(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult addProxyUsers(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult listProxyUsers(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult deleteProxyUser(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult addUserGroupsMapping(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult addUserGroupsMappings(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult listUserGroupsMappings(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult deleteUserGroupsMapping(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult getStoragePolicy(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult getLocalStoragePolicy(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult setStoragePolicy(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult unsetStoragePolicy(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult checkStoragePolicy(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult checkBeStoragePolicy(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult putConfig(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult getConfig(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult getServerDefaults(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult getFileStatusExt(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult listStatusExt(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult setQuota(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult getQuotaUsage(ByteBuffer requestBuffer) throws IOException;
    public native JdoNativeResult getDirectoryStats(ByteBuffer requestBuffer) throws IOException;

    /**
     * Serialized on this object's monitor: the first call runs destroy and then sets closed, and
     * later calls return at once. If destroy throws, closed stays false, so a later close tries
     * again.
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

    /**
     * Implements NativeClass's release hook; within this class only close calls it.
     */
    @Override
    protected native void destroy();
}
