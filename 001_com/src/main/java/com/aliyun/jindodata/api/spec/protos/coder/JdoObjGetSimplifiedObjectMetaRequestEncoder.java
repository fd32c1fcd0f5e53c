/*
 * Packs a JdoObjGetSimplifiedObjectMetaRequest into a finished FlatBuffers buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjGetSimplifiedObjectMetaRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjGetSimplifiedObjectMetaRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjGetSimplifiedObjectMetaRequestEncoder extends AbstractJdoProtoEncoder<JdoObjGetSimplifiedObjectMetaRequest> {
    public JdoObjGetSimplifiedObjectMetaRequestEncoder(JdoObjGetSimplifiedObjectMetaRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjGetSimplifiedObjectMetaRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the offset of the request table, and finish records it as the root.
        builder.finish(JdoObjGetSimplifiedObjectMetaRequestProto.pack(builder, params));
        // dataBuffer is read only after finish, so the returned buffer holds the complete
        // encoding.
        return builder.dataBuffer();
    }
}
