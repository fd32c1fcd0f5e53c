/*
 * Turns a JdoGetFileBlockLocationsRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the
 * given request with a builder obtained from FlatBufferBuilderFactory and returns that builder's
 * data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetFileBlockLocationsRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileBlockLocationsRequest> {
    public JdoGetFileBlockLocationsRequestEncoder(JdoGetFileBlockLocationsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileBlockLocationsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's fields and returns the root offset, which finish records;
        // finish must run before dataBuffer so the returned buffer holds a complete, readable
        // message.
        builder.finish(JdoGetFileBlockLocationsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
