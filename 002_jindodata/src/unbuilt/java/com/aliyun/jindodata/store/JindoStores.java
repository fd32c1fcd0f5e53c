/*
 * Declares per-path access to a store and its optional facets. A caller asks for the facet
 * interface it needs for a path, such as archive, batch job, metrics or storage-policy operations.
 * It can also check an integer capability code, query system type info and resolve a path to its
 * real location.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;

import org.apache.hadoop.fs.Path;

public interface JindoStores {
    /**
     * Tests a path's store for a capability given as an integer code.
     */
    boolean hasCapOf(
        Path p,
        int cap);

    JdoSysTypeInfo getRootSysType();

    JdoSysTypeInfo getSysType(Path p);

    /**
     * Maps a path to its real location, for example before handing it to one of the facet stores.
     */
    Path getRealPath(Path file);

    JindoArchiveStore getArchiveStore(Path p);

    JindoSnapshotStore getSnapshotStore(Path p);

    JindoMpuStore getMpuStore(Path p);

    JindoRename2Store getRename2Store(Path p);

    JindoChecksum2Store getChecksum2Store(Path p);

    JindoChecksumStore getChecksumStore(Path p);

    JindoVersionStore getVersionStore(Path p);

    JindoSetMetaStore getSetMetaStore(Path p);

    JindoMetricsStore getMetricsStore(Path p);

    JindoTaggingStore getTaggingStore(Path p);

    JindoHsmStore getHsmStore(Path p);

    JindoLeaseStore getLeaseStore(Path p);

    JindoBatchJobStore getBatchJobStore(Path p);
}
