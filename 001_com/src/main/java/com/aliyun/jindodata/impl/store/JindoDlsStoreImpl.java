/*
 * A store bound to the shared context whose getStorageSpace returns null without making any native
 * call.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.JindoDlsStore;

public class JindoDlsStoreImpl extends JindoStoreImplBase implements JindoDlsStore {

    public JindoDlsStoreImpl(JindoCoreContext context) {
        super(context);
    }

    /**
     * Not supported by this store.
     *
     * @return always null
     */
    @Override
    public String getStorageSpace() {
        return null;
    }
}
