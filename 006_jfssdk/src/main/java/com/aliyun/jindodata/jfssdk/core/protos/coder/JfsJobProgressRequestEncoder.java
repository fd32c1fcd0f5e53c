/*
 * Packs a job-progress request into a flatbuffer. The request is written through a
 * factory-supplied builder, finished as the root table, and returned as the builder's data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsJobProgressRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsJobProgressRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsJobProgressRequestEncoder extends AbstractJdoProtoEncoder<JfsJobProgressRequest> {

    public JfsJobProgressRequestEncoder(JfsJobProgressRequest jfsJobProgressRequest) {
        super(jfsJobProgressRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsJobProgressRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack yields the table offset, and finish turns it into the root that a reader resolves
        // first.
        builder.finish(JfsJobProgressRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }

}
