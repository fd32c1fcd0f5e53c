/*
 * Serialises a JdoGetRealPathRequest into a ByteBuffer by packing it with a builder from
 * FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetRealPathRequestEncoder extends AbstractJdoProtoEncoder<JdoGetRealPathRequest> {

    public JdoGetRealPathRequestEncoder(JdoGetRealPathRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetRealPathRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request and returns its offset; finish must run before dataBuffer so the
        // returned buffer holds that root.
        builder.finish(JdoGetRealPathRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
