/*
 * Creates output streams that carry a storage option and a checksum2 value, and fetches a file's
 * checksum2 from the native system. Stream creation is handed to JindoCreateWithStorageOptionCall
 * through a start, create, end sequence. The checksum lookup encodes a request, calls
 * nativeSystem.getChecksum2, and converts the decoded checksum into a Hadoop FileChecksum.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2Reply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2Request;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileChecksum2ReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileChecksum2RequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoCreateWithStorageOptionCall;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoChecksum2Store;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

public class JindoChecksum2StoreImpl extends JindoStoreImplBase implements JindoChecksum2Store {

    public JindoChecksum2StoreImpl(JindoCoreContext context) {
        super(context);
    }

    /**
     * Fills in defaults before delegating: buffer size from io.file.buffer.size, or 4096 when that
     * is unset; replication 1; block size 128 * 1024 * 1024 = 134217728 bytes; and no progress
     * callback.
     */
    @Override
    public FSDataOutputStream create(Path f, String storageOption, String checksum2) throws IOException {

        return create(f, coreContext.conf.getInt("io.file.buffer.size", 4096), (short) 1, 128 * 1024 * 1024, null, storageOption, checksum2);
    }

    @Override
    public FSDataOutputStream create(Path f, int buffSize, short replica, long blockSize, Progressable callback, String storageOption, String checksum2) throws IOException {
        JindoCreateWithStorageOptionCall call = new JindoCreateWithStorageOptionCall(coreContext, f, buffSize, replica, blockSize, callback, storageOption, checksum2);
        // end runs in finally, so it is called after start whether create returns or throws.
        try {
            call.start();
            return call.create();
        } finally {
            call.end();
        }
    }

    /**
     * Unlike the cache operations, f goes to getRequestPath and to the option lookup as given,
     * with no qualifyPath step.
     */
    @Override
    public FileChecksum getFileChecksum2(Path f) throws IOException {

        if (StringUtils.isEmpty(f.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        final JdoGetFileChecksum2Request request = new JdoGetFileChecksum2Request();
        request.setPath(JindoUtils.getRequestPath(f));

        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(f);
        request.setExtraOptionsList(optionsBuilder.build());

        try (JdoGetFileChecksum2RequestEncoder encoder = new JdoGetFileChecksum2RequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.getChecksum2(requestBuffer);
            try (JdoGetFileChecksum2ReplyDecoder decoder = new JdoGetFileChecksum2ReplyDecoder(result)) {
                JdoGetFileChecksum2Reply reply = decoder.decode();
                // convertToFileCheckSum turns the reply's checksum into the FileChecksum handed
                // back to the caller. Decoder failures become an IOException with the JdoException
                // as cause.
                return JindoUtils.convertToFileCheckSum(reply.getChecksum());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }
}
