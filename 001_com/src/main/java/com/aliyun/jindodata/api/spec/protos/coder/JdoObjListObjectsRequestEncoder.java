/*
 * Encodes a JdoObjListObjectsRequest as a FlatBuffers buffer through the generated pack helper.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjListObjectsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjListObjectsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjListObjectsRequestEncoder extends AbstractJdoProtoEncoder<JdoObjListObjectsRequest> {
    public JdoObjListObjectsRequestEncoder(JdoObjListObjectsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjListObjectsRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the offset returned by pack as the root, and must come before dataBuffer.
        builder.finish(JdoObjListObjectsRequestProto.pack(builder, params));
        return builder.dataBuffer();
    }
}
