/*
 * Serializes a JfsGetContentSummaryRequest into a ByteBuffer: the constructor passes the object to
 * AbstractJdoProtoEncoder, and doEncode packs it through JfsGetContentSummaryRequestProto.pack
 * into a builder from FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetContentSummaryRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetContentSummaryRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetContentSummaryRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetContentSummaryRequest> {

    public JfsGetContentSummaryRequestEncoder(JfsGetContentSummaryRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetContentSummaryRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JfsGetContentSummaryRequestProto.pack(builder, protoObj));
        // dataBuffer is read only after finish has set the packed table as root, so the returned
        // buffer is ready to be read from its root.
        return builder.dataBuffer();
    }
}
