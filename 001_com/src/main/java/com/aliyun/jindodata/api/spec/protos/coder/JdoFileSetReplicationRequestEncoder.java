/*
 * Turns a JdoFileSetReplicationRequest into a FlatBuffers ByteBuffer. Its proto class packs the
 * fields into a builder from the factory, and the builder's finished data is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileSetReplicationRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileSetReplicationRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileSetReplicationRequestEncoder extends AbstractJdoProtoEncoder<JdoFileSetReplicationRequest> {

    public JdoFileSetReplicationRequestEncoder(JdoFileSetReplicationRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileSetReplicationRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must wrap the offset returned by pack before dataBuffer is read, since it writes
        // the root reference that points at the packed request.
        builder.finish(JdoFileSetReplicationRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
