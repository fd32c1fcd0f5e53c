/*
 * Builds the flatbuffer bytes for a file-system init request. The request object is packed into a
 * factory-supplied builder, finished with that table as root, and handed back as the builder's
 * data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsInitFileSystemRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitFileSystemRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsInitFileSystemRequestEncoder extends AbstractJdoProtoEncoder<JfsInitFileSystemRequest> {

    public JfsInitFileSystemRequestEncoder(JfsInitFileSystemRequest jfsInitFileSystemRequest) {
        super(jfsInitFileSystemRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsInitFileSystemRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the table's offset, and finish records it as the root that the reading side
        // starts from.
        builder.finish(JfsInitFileSystemRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }

}
