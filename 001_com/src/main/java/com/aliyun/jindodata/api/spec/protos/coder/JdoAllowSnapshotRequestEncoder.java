/*
 * Turns a JdoAllowSnapshotRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoAllowSnapshotRequestProto.pack on a factory builder and returns that builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAllowSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAllowSnapshotRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAllowSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoAllowSnapshotRequest> {

    public JdoAllowSnapshotRequestEncoder(JdoAllowSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoAllowSnapshotRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as the root, so it must come after pack and before
        // dataBuffer is read.
        builder.finish(JdoAllowSnapshotRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
