/*
 * Serializes a JdoGetListingCorruptFileBlocksRequest into a FlatBuffer byte buffer. doEncode packs
 * the request with a factory-supplied builder, finishes at the packed root and returns the
 * builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetListingCorruptFileBlocksRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetListingCorruptFileBlocksRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetListingCorruptFileBlocksRequestEncoder
        extends AbstractJdoProtoEncoder<JdoGetListingCorruptFileBlocksRequest> {
    public JdoGetListingCorruptFileBlocksRequestEncoder(JdoGetListingCorruptFileBlocksRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetListingCorruptFileBlocksRequest jdoGetListingCorruptFileBlocksRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request into the builder and returns the offset of its root table.
        int protoOffset = JdoGetListingCorruptFileBlocksRequestProto.pack(builder,
                jdoGetListingCorruptFileBlocksRequest);
        // finish has to follow pack so that the returned root offset is the one recorded.
        // dataBuffer then returns the finished bytes.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
