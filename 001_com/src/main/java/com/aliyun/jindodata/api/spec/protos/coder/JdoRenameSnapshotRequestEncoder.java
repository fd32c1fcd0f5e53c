/*
 * Packs a JdoRenameSnapshotRequest into a FlatBuffers buffer. The request reaches the
 * AbstractJdoProtoEncoder base through the constructor, and doEncode builds the encoded bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRenameSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenameSnapshotRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRenameSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoRenameSnapshotRequest> {
    public JdoRenameSnapshotRequestEncoder(JdoRenameSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRenameSnapshotRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack serializes the request and returns its offset; finish writes that root offset,
        // which dataBuffer's bytes need to be decodable.
        builder.finish(JdoRenameSnapshotRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
