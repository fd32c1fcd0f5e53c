/*
 * Obtains a Hadoop-style file checksum through JindoGetHadoopChecksumCall. The call runs as start,
 * then execute, then end in a finally block, so end follows even when execute throws.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.call.JindoGetHadoopChecksumCall;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoChecksumStore;

import java.io.IOException;

import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;

public class JindoChecksumStoreImpl extends JindoStoreImplBase implements JindoChecksumStore {
    public JindoChecksumStoreImpl(JindoCoreContext context) {
        super(context);
    }

    /**
     * Delegates with calculate set to false.
     */
    @Override
    public FileChecksum getFileChecksum(Path path, long blockSize) throws IOException {

        return getFileChecksum(path, blockSize, false);
    }


    @Override
    public FileChecksum getFileChecksum(Path f, long blockSize, boolean calculate) throws IOException {

        if(StringUtils.isEmpty(f.toString())){
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        // checksum type code passed to the native call
        short checksumType = 4;
        // The call receives f unqualified, along with the block size and the calculate flag as
        // given.
        JindoGetHadoopChecksumCall call = new JindoGetHadoopChecksumCall(coreContext, f, checksumType, blockSize, calculate);

        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

}
