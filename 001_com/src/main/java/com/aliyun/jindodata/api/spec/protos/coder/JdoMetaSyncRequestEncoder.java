/*
 * Produces the FlatBuffer encoding of a JdoMetaSyncRequest: the constructor stores the request
 * through the base encoder, and doEncode packs it and returns the builder's buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMetaSyncRequestEncoder extends AbstractJdoProtoEncoder<JdoMetaSyncRequest> {

    public JdoMetaSyncRequestEncoder(JdoMetaSyncRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMetaSyncRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The root must be set by finish on the packed offset before the buffer is handed out.
        fbb.finish(JdoMetaSyncRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
