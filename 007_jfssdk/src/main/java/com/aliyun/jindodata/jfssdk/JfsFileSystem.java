/*
 * Declares the contract for a file system client in which paths are plain strings, file contents
 * move through JfsOutputStream and JfsInputStream, and metadata comes back as SDK value types such
 * as JfsFileStatus. Besides create, open, list, rename and delete, it covers proxy users,
 * user-group mappings, ACLs, extended attributes, storage policies, batch import, inventory dumps,
 * quotas, directory statistics and job progress. Because it extends Closeable, an instance can be
 * released with close or a try-with-resources block. Every method except getUri and getConf
 * declares IOException, so callers must handle failure on each call.
 */
package com.aliyun.jindodata.jfssdk;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;

public interface JfsFileSystem extends Closeable {

    // ---- Lifecycle ----

    void initialize(String uri, String bucketRegion, JfsConfiguration conf)
            throws IOException;

    /**
     * Returns a java.net.URI rather than the String given to initialize, and, like getConf,
     * declares no IOException.
     */
    URI getUri();

    JfsConfiguration getConf();

    // ---- Path ----

    String makeQualified(String path) throws IOException;

    // ---- File I/O ----

    JfsOutputStream create(String path) throws IOException;

    /**
     * The create overloads add parameters step by step: overwrite, then bufferSize, then
     * replication and blockSize.
     */
    JfsOutputStream create(String path, boolean overwrite)
            throws IOException;

    JfsOutputStream create(String path, boolean overwrite,
                           int bufferSize) throws IOException;

    JfsOutputStream create(String path, boolean overwrite,
                           int bufferSize, short replication,
                           long blockSize) throws IOException;

    /**
     * Widest create form: it adds a permission as a short plus the createParent and lazyPersist
     * flags.
     */
    JfsOutputStream create(String path, short permission,
                           boolean overwrite, int bufferSize,
                           short replication, long blockSize,
                           boolean createParent,
                           boolean lazyPersist) throws IOException;

    /**
     * Takes the same values as the widest create form except createParent and lazyPersist.
     */
    JfsOutputStream createNonRecursive(String path, short permission,
                                       boolean overwrite,
                                       int bufferSize,
                                       short replication,
                                       long blockSize) throws IOException;

    JfsOutputStream append(String path) throws IOException;

    /**
     * Same as append(String) with an explicit int buffer size.
     */
    JfsOutputStream append(String path, int bufferSize)
            throws IOException;

    JfsInputStream open(String path) throws IOException;

    JfsInputStream open(String path, int bufferSize)
            throws IOException;

    // ---- Directory ----

    boolean mkdir(String path) throws IOException;

    /**
     * Both mkdir and mkdirs report their outcome as a boolean, and each has an overload taking the
     * permission as a short.
     */
    boolean mkdir(String path, short permission) throws IOException;

    boolean mkdirs(String path) throws IOException;

    boolean mkdirs(String path, short permission) throws IOException;

    // ---- File Status ----

    JfsFileStatus getFileStatus(String path) throws IOException;

    JfsFileStatus[] listStatus(String path) throws IOException;

    /**
     * The needLocation flag is the only difference from listStatus(String); listStatusExt takes
     * the same flag.
     */
    JfsFileStatus[] listStatus(String path, boolean needLocation)
            throws IOException;

    /**
     * Returns a JfsRemoteIterator instead of an array, so entries can be consumed one at a time;
     * the next overload adds an int limit.
     */
    JfsRemoteIterator<JfsFileStatus> listStatusIterator(String path)
            throws IOException;

    JfsRemoteIterator<JfsFileStatus> listStatusIterator(String path,
                                                        int limit)
            throws IOException;

    // ---- File Operations ----

    boolean exists(String path) throws IOException;

    boolean delete(String path) throws IOException;

    /**
     * The recursive flag is the only difference from delete(String).
     */
    boolean delete(String path, boolean recursive)
            throws IOException;

    boolean rename(String src, String dst) throws IOException;

    // ---- Advanced File Operations ----

    JfsContentSummary getContentSummary(String path)
            throws IOException;

    /**
     * The checksum mode and an int length are passed as separate arguments alongside the path.
     */
    JfsFileChecksum getFileChecksum(String path,
                                    JfsFileChecksumMode checksumMode,
                                    int length) throws IOException;

    boolean truncate(String path, long newLength)
            throws IOException;

    boolean recoverLease(String path) throws IOException;

    boolean isFileClosed(String path) throws IOException;

    // ---- Proxy User Management ----

    void addProxyUser(JfsProxyUser proxyUser) throws IOException;

    void addProxyUsers(List<JfsProxyUser> proxyUsers)
            throws IOException;

    /**
     * Listing takes a long limit and a startAfterString key and returns a List;
     * listUserGroupsMappings follows the same shape.
     */
    List<JfsProxyUser> listProxyUsers(long limit,
                                      String startAfterString)
            throws IOException;

    void deleteProxyUser(String name) throws IOException;

    // ---- User Group Mapping Management ----

    void addUserGroupsMapping(JfsUserGroupsMapping mapping)
            throws IOException;

    void addUserGroupsMappings(List<JfsUserGroupsMapping> mappings)
            throws IOException;

    List<JfsUserGroupsMapping> listUserGroupsMappings(long limit,
                                                      String startAfterString)
            throws IOException;

    void deleteUserGroupsMapping(String name)
            throws IOException;

    // ---- ACL Operations ----

    void modifyAclEntries(String path, List<JfsAclEntry> aclSpec)
            throws IOException;

    void removeAclEntries(String path, List<JfsAclEntry> aclSpec)
            throws IOException;

    void removeDefaultAcl(String path) throws IOException;

    void removeAcl(String path) throws IOException;

    /**
     * Unlike modifyAclEntries and removeAclEntries, which take the same List of JfsAclEntry, this
     * call has its own name for replacing the entries.
     */
    void setAcl(String path, List<JfsAclEntry> aclSpec)
            throws IOException;

    JfsAclStatus getAclStatus(String path) throws IOException;

    // ---- Extended Attributes ----

    void setXAttr(String path, String name, byte[] value)
            throws IOException;

    /**
     * Attribute values are raw byte arrays, so callers choose their own encoding.
     */
    byte[] getXAttr(String path, String name)
            throws IOException;

    Map<String, byte[]> getXAttrs(String path)
            throws IOException;

    /**
     * The names list selects which attributes go into the returned map.
     */
    Map<String, byte[]> getXAttrs(String path, List<String> names)
            throws IOException;

    List<String> listXAttrs(String path) throws IOException;

    void removeXAttr(String path, String name)
            throws IOException;

    // ---- Storage Policy ----

    void setStoragePolicy(String path, JfsStoragePolicy policy)
            throws IOException;

    /**
     * Same as the two-argument form plus a JfsStoragePolicyInfo.
     */
    void setStoragePolicy(String path, JfsStoragePolicy policy,
                          JfsStoragePolicyInfo policyInfo)
            throws IOException;

    void unsetStoragePolicy(String path) throws IOException;

    JfsStoragePolicy getStoragePolicy(String path)
            throws IOException;

    JfsStoragePolicy getLocalStoragePolicy(String path)
            throws IOException;

    String checkStoragePolicy(String path) throws IOException;

    /**
     * Returns a JfsBeStoragePolicyTransferStatus object, whereas checkStoragePolicy returns a
     * String.
     */
    JfsBeStoragePolicyTransferStatus checkBeStoragePolicy(
            String path) throws IOException;

    // ---- Batch Import ----

    JfsBatchImportInfo initBatchImport(String path,
                                       String cred) throws IOException;

    /**
     * Takes only a job id string, while initBatchImport takes a path and a cred string.
     */
    void startBatchImport(String jobId) throws IOException;

    // ---- Inventory Dump ----

    JfsDumpInventoryInfo dumpInventory() throws IOException;

    /**
     * The dumpInventory overloads take no arguments, a list of bucket names, or a prefix with a
     * list of field names.
     */
    JfsDumpInventoryInfo dumpInventory(List<String> bucketNames)
            throws IOException;

    JfsDumpInventoryInfo dumpInventory(String prefix,
                                       List<String> fields)
            throws IOException;

    // ---- Extended Info ----

    JfsExtendedFileStatus getFileStatusExt(String path)
            throws IOException;

    JfsExtendedFileStatus[] listStatusExt(String path,
                                          boolean needLocation)
            throws IOException;

    // ---- Quota Management ----

    void setQuota(String path, int quotaMode, long namespaceQuota,
                  long storageQuota) throws IOException;

    /**
     * setQuota takes the mode as an int and the namespace and storage quotas as separate longs.
     */
    JfsQuotaUsage getQuotaUsage(String path) throws IOException;

    // ---- Directory Statistics ----

    JfsDirectoryStats getDirectoryStats(String path)
            throws IOException;

    // ---- Job Progress ----

    JfsJobProgressInfo getJobProgress(String jobId)
            throws IOException;

    /**
     * Filters by job name and task id, capped by a long limit.
     */
    List<JfsJobProgressInfo> listJobs(String jobName,
                                      String taskId, long limit)
            throws IOException;
}
