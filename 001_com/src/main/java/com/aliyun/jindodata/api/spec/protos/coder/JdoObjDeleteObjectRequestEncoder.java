/*
 * Packs a JdoObjDeleteObjectRequest into a finished FlatBuffers buffer for the native side.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteObjectRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteObjectRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjDeleteObjectRequestEncoder extends AbstractJdoProtoEncoder<JdoObjDeleteObjectRequest> {
    public JdoObjDeleteObjectRequestEncoder(JdoObjDeleteObjectRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjDeleteObjectRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish marks the packed root table as the buffer's root; without it dataBuffer would not
        // yield a buffer a reader can start from.
        builder.finish(JdoObjDeleteObjectRequestProto.pack(builder, params));
        return builder.dataBuffer();
    }
}
