/*
 * Serializes a JdoFileModifyAclEntriesRequest into FlatBuffers bytes. doEncode packs the request
 * with a builder supplied by the factory, finishes the message and returns the builder's data
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileModifyAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileModifyAclEntriesRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileModifyAclEntriesRequestEncoder extends AbstractJdoProtoEncoder<JdoFileModifyAclEntriesRequest> {

    public JdoFileModifyAclEntriesRequestEncoder(JdoFileModifyAclEntriesRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileModifyAclEntriesRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's table and returns its offset, and finish marks that offset as
        // the root so a reader can locate the request.
        builder.finish(JdoFileModifyAclEntriesRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
