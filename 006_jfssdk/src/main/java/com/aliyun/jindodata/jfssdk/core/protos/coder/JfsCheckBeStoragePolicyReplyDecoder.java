/*
 * Parses the reply of a storage-policy check: decode() rejects a null result, copies the result's
 * buffer into codeBuffer and only then calls doDecode, which reads that field.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckBeStoragePolicyReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckBeStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Rebuilds a JfsCheckBeStoragePolicyReply from the FlatBuffer bytes carried by a JdoNativeResult.
 */
public class JfsCheckBeStoragePolicyReplyDecoder
    extends AbstractJdoProtoDecoder<JfsCheckBeStoragePolicyReply> {

    public JfsCheckBeStoragePolicyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsCheckBeStoragePolicyReply doDecode() throws JdoException {
        // The root offset is read from codeBuffer's current position, so the buffer must not be
        // moved before this call.
        final JfsCheckBeStoragePolicyReplyProto proto =
            JfsCheckBeStoragePolicyReplyProto.getRootAsJfsCheckBeStoragePolicyReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsCheckBeStoragePolicyReply decode() throws JdoException, IOException {
        // The cast assumes get() returns a ByteBuffer; anything else fails with ClassCastException
        // before parsing.
        if (result == null) throw new NullPointerException("result is null");
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
