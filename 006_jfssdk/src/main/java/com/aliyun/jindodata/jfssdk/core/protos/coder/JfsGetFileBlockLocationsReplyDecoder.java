/*
 * Turns a JdoNativeResult into a JfsGetFileBlockLocationsReply: decode checks the result and puts
 * its ByteBuffer into the inherited codeBuffer field. doDecode then reads that buffer as a
 * JfsGetFileBlockLocationsReplyProto root and unpacks it into the reply.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileBlockLocationsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileBlockLocationsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetFileBlockLocationsReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetFileBlockLocationsReply> {

    /**
     * The result is handed to AbstractJdoProtoDecoder; decode later reads it back through the
     * inherited result field.
     */
    public JfsGetFileBlockLocationsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetFileBlockLocationsReply doDecode() throws JdoException {
        final JfsGetFileBlockLocationsReplyProto proto = JfsGetFileBlockLocationsReplyProto
            .getRootAsJfsGetFileBlockLocationsReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetFileBlockLocationsReply decode() throws JdoException, IOException {
        // A null result stops here with a NullPointerException, before get() could be called on
        // it.
        if (result == null) throw new NullPointerException("result is null");
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
