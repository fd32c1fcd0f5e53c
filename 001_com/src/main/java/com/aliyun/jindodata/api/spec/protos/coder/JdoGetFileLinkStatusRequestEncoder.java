/*
 * Turns a JdoGetFileLinkStatusRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the
 * given request with a builder from FlatBufferBuilderFactory and hands back the builder's finished
 * data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetFileLinkStatusRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileLinkStatusRequest> {
    public JdoGetFileLinkStatusRequestEncoder(JdoGetFileLinkStatusRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileLinkStatusRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes the root offset that pack returns; the order pack, finish, then dataBuffer
        // is needed for the buffer to carry a valid root.
        builder.finish(JdoGetFileLinkStatusRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
