/*
 * Exposes a native file system client whose operations are all native. Almost every call passes
 * one request in a ByteBuffer, returns a JdoNativeResult and is declared to throw IOException.
 * Creating, appending to and opening a file also receive a caller-created JindoNativeWriter or
 * JindoNativeReader, and createBatchJob receives a JindoNativeBatchJob. Each of those objects has
 * its own close and destroy, separate from this one's. close releases this object's native state
 * through destroy under the object's lock.
 */
package com.aliyun.jindodata.jnative;

import com.aliyun.jindodata.api.spec.JdoNativeResult;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Apart from close, every method is native, so calls work only once the shared library holding
 * their implementations is loaded into the JVM; otherwise they throw UnsatisfiedLinkError.
 */
public class JindoNativeSystem extends NativeClass implements JniPackageHolder {

    public native JdoNativeResult initSystem(ByteBuffer input) throws IOException;

    public native JdoNativeResult hasCapOf(ByteBuffer input) throws IOException;

    public native JdoNativeResult getSysType(ByteBuffer input) throws IOException;

    public native JdoNativeResult getRealPath(ByteBuffer input) throws IOException;

    public native JdoNativeResult mkdir(ByteBuffer input) throws IOException;

    public native JdoNativeResult rename(ByteBuffer input) throws IOException;

    public native JdoNativeResult remove(ByteBuffer input) throws IOException;

    public native JdoNativeResult getFileStatus(ByteBuffer input) throws IOException;

    public native JdoNativeResult listDirectory(ByteBuffer input) throws IOException;

    public native JdoNativeResult listDirectoryIterative(ByteBuffer input) throws IOException;

    public native JdoNativeResult getContentSummary(ByteBuffer input) throws IOException;

    public native JdoNativeResult getFileChecksum(ByteBuffer input) throws IOException;

    public native JdoNativeResult setMeta(ByteBuffer input) throws IOException;

    public native JdoNativeResult dumpMetrics(ByteBuffer input) throws IOException;

    /**
     * The writer is created by the caller and passed in with the request, and it keeps its own
     * close and destroy.
     */
    public native JdoNativeResult createFile(ByteBuffer input, JindoNativeWriter jindoNativeWriter) throws IOException;

    public native JdoNativeResult appendFile(ByteBuffer input, JindoNativeWriter jindoNativeWriter) throws IOException;

    /**
     * The reader is likewise created by the caller and passed in with the request.
     */
    public native JdoNativeResult openFile(ByteBuffer input, JindoNativeReader jindoNativeReader) throws IOException;


    public native JdoNativeResult truncate(ByteBuffer input) throws IOException;

    public native JdoNativeResult concatFile(ByteBuffer input) throws IOException;

    public native JdoNativeResult createSymlink(ByteBuffer input) throws IOException;

    public native JdoNativeResult getLinkTarget(ByteBuffer input) throws IOException;

    public native JdoNativeResult getFileLinkStatus(ByteBuffer input) throws IOException;

    public native JdoNativeResult recoverLease(ByteBuffer input) throws IOException;

    public native JdoNativeResult isFileClosed(ByteBuffer input) throws IOException;

    public native JdoNativeResult getListingCorruptFileBlocks(ByteBuffer input) throws IOException;

    public native JdoNativeResult setPermission(ByteBuffer input) throws IOException;

    public native JdoNativeResult setOwner(ByteBuffer input) throws IOException;

    public native JdoNativeResult setTimes(ByteBuffer input) throws IOException;

    public native JdoNativeResult getFileBlockLocations(ByteBuffer input) throws IOException;

    public native JdoNativeResult allowSnapshot(ByteBuffer input) throws IOException;

    public native JdoNativeResult disallowSnapshot(ByteBuffer input) throws IOException;

    public native JdoNativeResult createSnapshot(ByteBuffer input) throws IOException;

    public native JdoNativeResult removeSnapshot(ByteBuffer input) throws IOException;

    public native JdoNativeResult renameSnapshot(ByteBuffer input) throws IOException;

    public native JdoNativeResult snapshotDiff(ByteBuffer input) throws IOException;

    public native JdoNativeResult setXAttr(ByteBuffer input) throws IOException;

    public native JdoNativeResult getXAttr(ByteBuffer input) throws IOException;

    public native JdoNativeResult getXAttrs(ByteBuffer input) throws IOException;

    public native JdoNativeResult listXAttrs(ByteBuffer input) throws IOException;

    public native JdoNativeResult removeXAttr(ByteBuffer input) throws IOException;

    public native JdoNativeResult modifyAclEntries(ByteBuffer input) throws IOException;

    public native JdoNativeResult removeAclEntries(ByteBuffer input) throws IOException;

    public native JdoNativeResult removeDefaultAcl(ByteBuffer input) throws IOException;

    public native JdoNativeResult removeAcl(ByteBuffer input) throws IOException;

    public native JdoNativeResult setAcl(ByteBuffer input) throws IOException;

    public native JdoNativeResult getAclStatus(ByteBuffer input) throws IOException;

    public native JdoNativeResult getStoragePolicy(ByteBuffer input) throws IOException;

    public native JdoNativeResult setStoragePolicy(ByteBuffer input) throws IOException;

    public native JdoNativeResult unsetStoragePolicy(ByteBuffer input) throws IOException;

    public native JdoNativeResult checkStoragePolicy(ByteBuffer input) throws IOException;

    public native JdoNativeResult getLocalStoragePolicy(ByteBuffer input) throws IOException;

    public native JdoNativeResult getChecksum2(ByteBuffer input) throws IOException;

    public native JdoNativeResult archivePath(ByteBuffer input) throws IOException;

    public native JdoNativeResult restorePath(ByteBuffer input) throws IOException;

    public native JdoNativeResult unarchivePath(ByteBuffer input) throws IOException;

    /**
     * Takes a second ByteBuffer, output, alongside the request. putObject and uploadPart follow
     * the same two-buffer shape.
     */
    public native JdoNativeResult readObject(ByteBuffer input, ByteBuffer output) throws IOException;

    public native JdoNativeResult putObject(ByteBuffer input, ByteBuffer output) throws IOException;

    public native JdoNativeResult putObjectTagging(ByteBuffer input) throws IOException;

    public native JdoNativeResult getObjectTagging(ByteBuffer input) throws IOException;

    public native JdoNativeResult putTagging(ByteBuffer input) throws IOException;

    public native JdoNativeResult initUploadObject(ByteBuffer input) throws IOException;

    public native JdoNativeResult uploadPart(ByteBuffer input,ByteBuffer output) throws IOException;

    public native JdoNativeResult copyPart(ByteBuffer input) throws IOException;

    public native JdoNativeResult completeUploadObject(ByteBuffer input) throws IOException;

    public native JdoNativeResult listMultipartUpload(ByteBuffer input) throws IOException;

    public native JdoNativeResult abortUploadObject(ByteBuffer input) throws IOException;

    public native JdoNativeResult checkPermission(ByteBuffer input) throws IOException;

    public native JdoNativeResult getServerDefaults(ByteBuffer input) throws IOException;

    /**
     * The batch job object is created by the caller and passed in. Its start, next and close are
     * then called on that object, not on this one.
     */
    public native JdoNativeResult createBatchJob(ByteBuffer input, JindoNativeBatchJob output) throws IOException;

    /**
     * Called from close only while closed is false.
     */
    protected native void destroy();

    /**
     * Read and set only inside close's synchronized block.
     */
    private boolean closed = false;

    /**
     * The first call that completes destroy marks the object closed, and later calls return at
     * once. If destroy throws, closed stays false and a later close calls destroy again.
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
