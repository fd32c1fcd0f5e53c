/*
 * Packs a JdoSetXattrRequest into a FlatBuffers buffer. The constructor passes the request to the
 * AbstractJdoProtoEncoder base, and doEncode builds the bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetXattrRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetXattrRequestEncoder extends AbstractJdoProtoEncoder<JdoSetXattrRequest> {
    public JdoSetXattrRequestEncoder(JdoSetXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The table offset from pack must be set as root by finish before dataBuffer exposes the
        // result.
        builder.finish(JdoSetXattrRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
