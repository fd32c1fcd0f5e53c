/*
 * Turns a JdoGetFileListRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileListRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileListRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetFileListRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileListRequest> {
    public JdoGetFileListRequestEncoder(JdoGetFileListRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileListRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request and yields its root offset; finish records that root, which must
        // happen before dataBuffer is read.
        builder.finish(JdoGetFileListRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
