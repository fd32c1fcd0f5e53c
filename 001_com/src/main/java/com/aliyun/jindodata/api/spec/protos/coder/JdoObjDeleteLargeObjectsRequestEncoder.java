/*
 * Serializes a JdoObjDeleteLargeObjectsRequest into a FlatBuffers byte buffer using the generated
 * proto pack helper.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteLargeObjectsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteLargeObjectsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjDeleteLargeObjectsRequestEncoder extends AbstractJdoProtoEncoder<JdoObjDeleteLargeObjectsRequest> {
    public JdoObjDeleteLargeObjectsRequestEncoder(JdoObjDeleteLargeObjectsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjDeleteLargeObjectsRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's tables and returns the root offset; finish records that offset
        // so a reader can locate the root, so it has to run before dataBuffer.
        builder.finish(JdoObjDeleteLargeObjectsRequestProto.pack(builder, params));
        return builder.dataBuffer();
    }
}
