package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoSetMetaCall;
import com.aliyun.jindodata.store.JindoSetMetaStore;
import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * Writes a whole metadata status onto a path through JindoSetMetaCall, which checks the path.
 */
public class JindoSetMetaStoreImpl extends JindoStoreImplBase implements JindoSetMetaStore {
    public JindoSetMetaStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public void setMeta(Path path, JindoMetaFileStatus metaStatus) throws IOException {
        JindoSetMetaCall call = new JindoSetMetaCall(coreContext, path, metaStatus);
        // end() runs in finally, so the call is logged also when start() or execute() throws.
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }
}
