/*
 * Parses the check-storage-policy reply; callers run decode() rather than doDecode(), because only
 * decode() fills codeBuffer from the result, and close() then drops that reference.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckStoragePolicyReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Rebuilds a JfsCheckStoragePolicyReply from the FlatBuffer bytes carried by a JdoNativeResult.
 */
public class JfsCheckStoragePolicyReplyDecoder
    extends AbstractJdoProtoDecoder<JfsCheckStoragePolicyReply> {

    public JfsCheckStoragePolicyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsCheckStoragePolicyReply doDecode() throws JdoException {
        // The root table is located from the buffer's position, and unpack builds the reply object
        // handed back by decode().
        final JfsCheckStoragePolicyReplyProto proto =
            JfsCheckStoragePolicyReplyProto.getRootAsJfsCheckStoragePolicyReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsCheckStoragePolicyReply decode() throws JdoException, IOException {
        // A null result fails fast with NullPointerException before get() is tried.
        if (result == null) throw new NullPointerException("result is null");
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
