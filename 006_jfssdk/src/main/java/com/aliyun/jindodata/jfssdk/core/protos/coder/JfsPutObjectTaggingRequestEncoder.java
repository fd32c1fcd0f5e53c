/*
 * Encodes a JfsPutObjectTaggingRequest into a FlatBuffers byte buffer. It packs the request into a
 * builder from the factory and finishes it with the request table as the root.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsPutObjectTaggingRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsPutObjectTaggingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsPutObjectTaggingRequestEncoder extends AbstractJdoProtoEncoder<JfsPutObjectTaggingRequest>{

    public JfsPutObjectTaggingRequestEncoder(JfsPutObjectTaggingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsPutObjectTaggingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must follow pack and come before dataBuffer, or the returned bytes would carry no
        // root for the reader to locate.
        builder.finish(JfsPutObjectTaggingRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
