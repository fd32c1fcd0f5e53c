/*
 * Packs a JdoObjUploadPartRequest into a FlatBuffers buffer. The request goes to the
 * AbstractJdoProtoEncoder base through the constructor, and doEncode builds the bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjUploadPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjUploadPartRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjUploadPartRequestEncoder extends AbstractJdoProtoEncoder<JdoObjUploadPartRequest> {
    public JdoObjUploadPartRequestEncoder(JdoObjUploadPartRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjUploadPartRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the root offset returned by pack; without it, dataBuffer would hand out
        // bytes a reader cannot locate the table in.
        builder.finish(JdoObjUploadPartRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
