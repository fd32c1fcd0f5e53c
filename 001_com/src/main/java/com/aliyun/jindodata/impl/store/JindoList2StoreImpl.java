/*
 * Maps a listed file status's numeric storage class to a display name, without calling the native
 * layer.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.JindoList2Store;

public class JindoList2StoreImpl extends JindoStoreImplBase implements JindoList2Store {

    public JindoList2StoreImpl(JindoCoreContext context) {
        super(context);
    }

    @Override
    public String getStorageClass(JdoFileStatusResult file) {
        int storageClass = file.getStorageClass();
        // Each of the four JdoDefines constants maps to one fixed name. Any other value yields
        // "Unknown" instead of throwing an exception.
        switch (storageClass) {
            case JdoDefines.JDO_STORAGE_CLASS_STANDARD:
                return "Standard";
            case JdoDefines.JDO_STORAGE_CLASS_IA:
                return "IA";
            case JdoDefines.JDO_STORAGE_CLASS_ARCHIVE:
                return "Archive";
            case JdoDefines.JDO_STORAGE_CLASS_COLD_ARCHIVE:
                return "ColdArchive";
            default:
                return "Unknown";
        }
    }
}
