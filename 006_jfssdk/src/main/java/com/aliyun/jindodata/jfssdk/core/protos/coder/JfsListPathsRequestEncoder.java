/*
 * Encodes a list-paths request as a flatbuffer. A factory-supplied builder packs the request,
 * finish marks that table as root, and the builder's finished data buffer is returned.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsListPathsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListPathsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsListPathsRequestEncoder extends AbstractJdoProtoEncoder<JfsListPathsRequest> {

    public JfsListPathsRequestEncoder(JfsListPathsRequest jfsListPathsRequest) {
        super(jfsListPathsRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsListPathsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as root, which the decoding side needs in order to
        // locate it.
        builder.finish(JfsListPathsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }

}
