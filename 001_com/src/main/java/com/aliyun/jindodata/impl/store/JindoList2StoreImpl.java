package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.JindoList2Store;

public class JindoList2StoreImpl extends JindoStoreImplBase implements JindoList2Store {

    public JindoList2StoreImpl(JindoCoreContext context) {
        super(context);
    }

    /**
     * Maps the numeric storage class to its name. Codes 1 to 4 are named; every other value,
     * including 0 and negatives, gives "Unknown".
     */
    @Override
    public String getStorageClass(JdoFileStatusResult file) {
        int storagePolicy = file.getStorageClass();
        switch (storagePolicy) {
            case 1:
                return "Standard";
            case 2:
                return "IA";
            case 3:
                return "Archive";
            case 4:
                return "ColdArchive";
            default:
                return "Unknown";
        }
    }
}
