/*
 * Reads a native result as a user-group mappings listing reply. decode validates the result and
 * stores its ByteBuffer in the inherited codeBuffer field. doDecode then resolves the root table
 * from that buffer and unpacks it into a standalone reply object.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListUserGroupsMappingsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListUserGroupsMappingsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsListUserGroupsMappingsReplyDecoder extends AbstractJdoProtoDecoder<JfsListUserGroupsMappingsReply> {

    public JfsListUserGroupsMappingsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsListUserGroupsMappingsReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // If the result holds anything other than a ByteBuffer, this line throws
        // ClassCastException. The field must be set before doDecode below reads it.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsListUserGroupsMappingsReply doDecode() throws JdoException {
        // The root table is taken from the buffer's current position. unpack turns it into the
        // plain reply returned by decode.
        JfsListUserGroupsMappingsReplyProto replyProto =
                JfsListUserGroupsMappingsReplyProto.getRootAsJfsListUserGroupsMappingsReplyProto(codeBuffer);
        return replyProto.unpack();
    }

}
