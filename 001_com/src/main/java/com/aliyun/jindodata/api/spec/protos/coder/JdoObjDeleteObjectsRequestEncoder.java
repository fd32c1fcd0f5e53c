/*
 * Encodes a JdoObjDeleteObjectsRequest as a FlatBuffers buffer and returns the builder's data
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteObjectsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteObjectsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjDeleteObjectsRequestEncoder extends AbstractJdoProtoEncoder<JdoObjDeleteObjectsRequest> {
    public JdoObjDeleteObjectsRequestEncoder(JdoObjDeleteObjectsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjDeleteObjectsRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack is what finish records as the root, and this must happen
        // before dataBuffer is read.
        builder.finish(JdoObjDeleteObjectsRequestProto.pack(builder, params));
        return builder.dataBuffer();
    }
}
