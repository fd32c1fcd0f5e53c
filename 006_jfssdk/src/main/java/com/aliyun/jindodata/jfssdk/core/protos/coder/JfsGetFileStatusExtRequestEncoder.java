/*
 * Serializes a JfsGetFileStatusExtRequest into a ByteBuffer by packing it through
 * JfsGetFileStatusExtRequestProto.pack into a factory-supplied FlatBufferBuilder and returning the
 * data once the build is finished.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusExtRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusExtRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetFileStatusExtRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetFileStatusExtRequest> {

    public JfsGetFileStatusExtRequestEncoder(JfsGetFileStatusExtRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetFileStatusExtRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes the offset pack returns and records it as the root, which must happen
        // before dataBuffer.
        builder.finish(JfsGetFileStatusExtRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
