/*
 * Serializes a JfsGetFileBlockLocationsRequest into a ByteBuffer by packing it with
 * JfsGetFileBlockLocationsRequestProto.pack into a FlatBufferBuilder from FlatBufferBuilderFactory
 * and returning the finished builder's data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileBlockLocationsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileBlockLocationsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetFileBlockLocationsRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetFileBlockLocationsRequest> {

    public JfsGetFileBlockLocationsRequestEncoder(JfsGetFileBlockLocationsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetFileBlockLocationsRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack must run first: finish needs the offset it returns to mark the request table as the
        // buffer's root.
        builder.finish(JfsGetFileBlockLocationsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
