package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.context.JindoCoreContext;

/**
 * Base class of every store. Each store is a thin object over the core context it is built with,
 * sharing the file system's native system, configuration, URI and working directory.
 */
public abstract class JindoStoreImplBase {
    protected JindoCoreContext coreContext;

    public JindoStoreImplBase(JindoCoreContext coreContext) {
        this.coreContext = coreContext;
    }
}
