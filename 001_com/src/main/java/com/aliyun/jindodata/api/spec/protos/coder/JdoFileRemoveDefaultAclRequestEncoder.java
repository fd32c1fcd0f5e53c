/*
 * Serializes a JdoFileRemoveDefaultAclRequest to a FlatBuffers ByteBuffer. doEncode packs the
 * request into a builder obtained from the factory, finishes it and returns the builder's data
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveDefaultAclRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveDefaultAclRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileRemoveDefaultAclRequestEncoder extends AbstractJdoProtoEncoder<JdoFileRemoveDefaultAclRequest> {

    public JdoFileRemoveDefaultAclRequestEncoder(JdoFileRemoveDefaultAclRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileRemoveDefaultAclRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the request table's offset, and finish records it as root, which must
        // happen before dataBuffer is read for the message to be complete.
        builder.finish(JdoFileRemoveDefaultAclRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
