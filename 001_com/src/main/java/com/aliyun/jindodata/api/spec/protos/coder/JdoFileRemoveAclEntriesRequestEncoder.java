/*
 * Encodes a JdoFileRemoveAclEntriesRequest as a FlatBuffers message. The request's proto class
 * packs its fields into a builder from the factory, and the finished buffer is returned to the
 * caller.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclEntriesRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileRemoveAclEntriesRequestEncoder extends AbstractJdoProtoEncoder<JdoFileRemoveAclEntriesRequest> {

    public JdoFileRemoveAclEntriesRequestEncoder(JdoFileRemoveAclEntriesRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileRemoveAclEntriesRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Order matters here: finish needs the offset that pack returns, and dataBuffer is
        // meaningful only once finish has recorded the root.
        builder.finish(JdoFileRemoveAclEntriesRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
