/*
 * Serializes a JdoObjInitObjectSystemRequest into FlatBuffers form by packing it and finishing the
 * builder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjInitObjectSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjInitObjectSystemRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjInitObjectSystemRequestEncoder extends AbstractJdoProtoEncoder<JdoObjInitObjectSystemRequest> {
    public JdoObjInitObjectSystemRequestEncoder(JdoObjInitObjectSystemRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjInitObjectSystemRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request and returns its offset; finish marks that offset as the root
        // before dataBuffer is read.
        builder.finish(JdoObjInitObjectSystemRequestProto.pack(builder, params));
        return builder.dataBuffer();
    }
}
