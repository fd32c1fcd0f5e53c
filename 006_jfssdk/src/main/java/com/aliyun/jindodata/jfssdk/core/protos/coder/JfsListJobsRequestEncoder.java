/*
 * Serializes a list-jobs request to a flatbuffer. doEncode packs the request with a factory
 * builder, finishes it with that table as root, and returns the data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsListJobsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListJobsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsListJobsRequestEncoder extends AbstractJdoProtoEncoder<JfsListJobsRequest> {

    public JfsListJobsRequestEncoder(JfsListJobsRequest jfsListJobsRequest) {
        super(jfsListJobsRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsListJobsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must precede dataBuffer, or the returned bytes carry no root offset to read from.
        builder.finish(JfsListJobsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }

}
