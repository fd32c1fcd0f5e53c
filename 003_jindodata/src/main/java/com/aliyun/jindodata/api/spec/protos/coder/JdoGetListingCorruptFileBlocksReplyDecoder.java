/*
 * Decodes a JdoGetListingCorruptFileBlocksReply from the ByteBuffer payload of a JdoNativeResult.
 * decode puts the buffer into the inherited codeBuffer field and delegates to doDecode. doDecode
 * reads the FlatBuffer root from that field and unpacks it into the reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetListingCorruptFileBlocksReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetListingCorruptFileBlocksReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetListingCorruptFileBlocksReplyDecoder
        extends AbstractJdoProtoDecoder<JdoGetListingCorruptFileBlocksReply> {
    public JdoGetListingCorruptFileBlocksReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetListingCorruptFileBlocksReply decode() throws JdoException, IOException {
        // A null result is rejected with a NullPointerException before anything is read.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer, because the cast throws ClassCastException for any
        // other type. Setting codeBuffer here is what doDecode depends on.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetListingCorruptFileBlocksReply doDecode() throws JdoException {
        // Reads the root table from codeBuffer as decode left it, then unpacks it.
        JdoGetListingCorruptFileBlocksReplyProto proto =
                JdoGetListingCorruptFileBlocksReplyProto.getRootAsJdoGetListingCorruptFileBlocksReplyProto(codeBuffer);
        return proto.unpack();
    }
}
