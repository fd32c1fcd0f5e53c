/*
 * Checks the result, stores its buffer in codeBuffer, then parses it; doDecode relies on that
 * order, since codeBuffer is null until decode() sets it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAppendFileReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAppendFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Rebuilds a JfsAppendFileReply, which carries the position appending starts at.
 */
public class JfsAppendFileReplyDecoder
    extends AbstractJdoProtoDecoder<JfsAppendFileReply> {

    public JfsAppendFileReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsAppendFileReply doDecode() throws JdoException {
        // The root table is located from the buffer's current position, and unpack builds the
        // reply object that decode() hands back.
        final JfsAppendFileReplyProto proto =
            JfsAppendFileReplyProto.getRootAsJfsAppendFileReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsAppendFileReply decode() throws JdoException, IOException {
        // final, so the null check and the fetch stay ahead of doDecode; get() may throw the
        // native error before any parsing starts.
        if (result == null) throw new NullPointerException("result is null");
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
