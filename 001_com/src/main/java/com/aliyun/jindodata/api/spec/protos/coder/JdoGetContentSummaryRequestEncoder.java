/*
 * Encodes a JdoGetContentSummaryRequest as a FlatBuffers message. doEncode packs the request into
 * a builder obtained from the factory, finishes it and returns the resulting data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetContentSummaryRequestEncoder extends AbstractJdoProtoEncoder<JdoGetContentSummaryRequest> {

    public JdoGetContentSummaryRequestEncoder(JdoGetContentSummaryRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetContentSummaryRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The three calls are ordered: pack writes the table, finish marks its offset as root, and
        // dataBuffer exposes the finished bytes.
        builder.finish(JdoGetContentSummaryRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
