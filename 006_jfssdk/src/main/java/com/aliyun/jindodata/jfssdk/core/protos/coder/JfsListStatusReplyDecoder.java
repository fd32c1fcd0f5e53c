/*
 * Converts a native result into a list-status reply. The final decode rejects a null result,
 * caches its ByteBuffer in codeBuffer, and delegates to doDecode, which parses and unpacks the
 * root table.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsListStatusReplyDecoder extends AbstractJdoProtoDecoder<JfsListStatusReply> {

    public JfsListStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsListStatusReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // doDecode reads this field and nothing else, so the order of these two lines matters.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsListStatusReply doDecode() throws JdoException {
        JfsListStatusReplyProto listStatusReplyProto = JfsListStatusReplyProto.getRootAsJfsListStatusReplyProto(codeBuffer);
        return listStatusReplyProto.unpack();
    }

}
