/*
 * Packs a JdoSetPermissionRequest into a FlatBuffers buffer. The constructor hands the request to
 * the AbstractJdoProtoEncoder base, and doEncode builds its bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetPermissionRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetPermissionRequestEncoder extends AbstractJdoProtoEncoder<JdoSetPermissionRequest> {
    public JdoSetPermissionRequestEncoder(JdoSetPermissionRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetPermissionRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must record the root offset that pack returns before dataBuffer is read, or
        // readers cannot find the table.
        builder.finish(JdoSetPermissionRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
