/*
 * Builds a JfsGetDirectoryStatsReply from a JdoNativeResult by fetching its payload into
 * codeBuffer and letting doDecode read that buffer as a JfsGetDirectoryStatsReplyProto root table
 * before unpacking it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetDirectoryStatsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetDirectoryStatsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetDirectoryStatsReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetDirectoryStatsReply> {

    public JfsGetDirectoryStatsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetDirectoryStatsReply doDecode() throws JdoException {
        final JfsGetDirectoryStatsReplyProto proto = JfsGetDirectoryStatsReplyProto
            .getRootAsJfsGetDirectoryStatsReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetDirectoryStatsReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // result.get() must return a ByteBuffer; any other object fails this cast with a
        // ClassCastException.
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
