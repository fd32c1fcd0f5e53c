/*
 * Serializes a JdoObjGetObjectMetaRequest into a FlatBuffers buffer through the generated pack
 * helper.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjGetObjectMetaRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjGetObjectMetaRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjGetObjectMetaRequestEncoder extends AbstractJdoProtoEncoder<JdoObjGetObjectMetaRequest> {
    public JdoObjGetObjectMetaRequestEncoder(JdoObjGetObjectMetaRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjGetObjectMetaRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish stores the root offset produced by pack, and must be called before dataBuffer
        // returns the encoded bytes.
        builder.finish(JdoObjGetObjectMetaRequestProto.pack(builder, params));
        return builder.dataBuffer();
    }
}
