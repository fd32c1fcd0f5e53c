/*
 * Serializes a JfsSetPermissionRequest into FlatBuffers bytes: the generated pack helper fills a
 * builder from the factory, and the finished buffer is returned.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsSetPermissionRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetPermissionRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsSetPermissionRequestEncoder extends AbstractJdoProtoEncoder<JfsSetPermissionRequest>{

    public JfsSetPermissionRequestEncoder(JfsSetPermissionRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsSetPermissionRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack gives the request table's offset; finish marks it as root, and without that step
        // dataBuffer would be incomplete.
        builder.finish(JfsSetPermissionRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
