/*
 * Decodes a native result into a file-system init reply. The public decode checks the result and
 * caches its ByteBuffer in codeBuffer. doDecode then reads the root table from that buffer and
 * unpacks it into a plain reply object.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitFileSystemReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitFileSystemReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsInitFileSystemReplyDecoder extends AbstractJdoProtoDecoder<JfsInitFileSystemReply> {

    public JfsInitFileSystemReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsInitFileSystemReply decode() throws JdoException, IOException {
        // A null result fails fast here with a clear message, not later inside the flatbuffer
        // reader.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The shared codeBuffer field is the only input doDecode reads, so this assignment must
        // happen first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsInitFileSystemReply doDecode() throws JdoException {
        JfsInitFileSystemReplyProto initFileSystemReplyProto =
                JfsInitFileSystemReplyProto.getRootAsJfsInitFileSystemReplyProto(codeBuffer);
        return initFileSystemReplyProto.unpack();
    }

}
