/*
 * Encodes a JfsRenameSnapshotRequest into FlatBuffers bytes, using the generated
 * JfsRenameSnapshotRequestProto pack helper on a builder obtained from the factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsRenameSnapshotRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRenameSnapshotRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsRenameSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JfsRenameSnapshotRequest>{

    public JfsRenameSnapshotRequestEncoder(JfsRenameSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsRenameSnapshotRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Pack returns where the request table starts, and finish records that position as the
        // root so a reader can find it.
        builder.finish(JfsRenameSnapshotRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
