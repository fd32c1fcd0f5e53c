/*
 * Rebuilds a JdoListUserGroupsMappingsReply from the FlatBuffer bytes held by a JdoNativeResult.
 * decode copies the payload into the inherited codeBuffer field and then calls doDecode, which
 * reads the root table from that field, so codeBuffer must be set before doDecode runs.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListUserGroupsMappingsReply;
import com.aliyun.jindodata.api.spec.protos.JdoListUserGroupsMappingsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoListUserGroupsMappingsReplyDecoder extends AbstractJdoProtoDecoder<JdoListUserGroupsMappingsReply> {

    public JdoListUserGroupsMappingsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoListUserGroupsMappingsReply decode() throws JdoException, IOException {
        // A null result fails here with a named NullPointerException before any buffer is read.
        if (result == null) throw new NullPointerException("result is null");
        // get buffer and decode
        codeBuffer = (ByteBuffer) (result.get());
        return doDecode();
    }

    @Override
    protected JdoListUserGroupsMappingsReply doDecode() throws JdoException {
        // The buffer is read as a finished FlatBuffer whose root is this table, and unpack copies
        // its fields into the plain reply object.
        JdoListUserGroupsMappingsReplyProto proto = JdoListUserGroupsMappingsReplyProto.getRootAsJdoListUserGroupsMappingsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
