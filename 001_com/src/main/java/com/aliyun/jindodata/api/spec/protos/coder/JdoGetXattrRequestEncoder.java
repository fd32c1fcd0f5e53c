/*
 * Turns a JdoGetXattrRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetXattrRequestEncoder extends AbstractJdoProtoEncoder<JdoGetXattrRequest> {
    public JdoGetXattrRequestEncoder(JdoGetXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack produces the root offset that finish records; dataBuffer is read only after finish
        // so the message is complete.
        builder.finish(JdoGetXattrRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
