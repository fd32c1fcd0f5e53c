/*
 * Serializes a JfsFileSetReplicationRequest into a ByteBuffer: the constructor hands the object to
 * AbstractJdoProtoEncoder, and doEncode packs it with JfsFileSetReplicationRequestProto.pack into
 * a FlatBufferBuilder from FlatBufferBuilderFactory and returns the builder's data.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsFileSetReplicationRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileSetReplicationRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsFileSetReplicationRequestEncoder
    extends AbstractJdoProtoEncoder<JfsFileSetReplicationRequest> {

    public JfsFileSetReplicationRequestEncoder(JfsFileSetReplicationRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsFileSetReplicationRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the offset returned by pack as the buffer's root, which is why it must
        // run before dataBuffer is read.
        builder.finish(JfsFileSetReplicationRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
