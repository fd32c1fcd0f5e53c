/*
 * Turns a JdoCheckPermissionRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoCheckPermissionRequestProto.pack on a factory builder and returns that builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCheckPermissionRequestEncoder extends AbstractJdoProtoEncoder<JdoCheckPermissionRequest> {

    public JdoCheckPermissionRequestEncoder(JdoCheckPermissionRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCheckPermissionRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as root, so it must run after pack and before dataBuffer
        // is read.
        builder.finish(JdoCheckPermissionRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
