/*
 * Encodes a JfsGetFileListRequest into a ByteBuffer: doEncode packs it with
 * JfsGetFileListRequestProto.pack into a FlatBufferBuilder from FlatBufferBuilderFactory and
 * returns the finished builder's data.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileListRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileListRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetFileListRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetFileListRequest> {

    public JfsGetFileListRequestEncoder(JfsGetFileListRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetFileListRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset from pack becomes the root given to finish; dataBuffer must not be read
        // before this step.
        builder.finish(JfsGetFileListRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
