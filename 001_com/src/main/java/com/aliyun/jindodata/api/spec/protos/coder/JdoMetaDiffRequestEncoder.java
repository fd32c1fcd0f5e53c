/*
 * Packs a JdoMetaDiffRequest into a FlatBuffer. The base encoder keeps the request given to the
 * constructor, and doEncode builds and returns the encoded ByteBuffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMetaDiffRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMetaDiffRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMetaDiffRequestEncoder extends AbstractJdoProtoEncoder<JdoMetaDiffRequest> {

    public JdoMetaDiffRequestEncoder(JdoMetaDiffRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMetaDiffRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // Packing yields the table offset, and finishing with it sets the root that decoders look
        // up.
        fbb.finish(JdoMetaDiffRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
