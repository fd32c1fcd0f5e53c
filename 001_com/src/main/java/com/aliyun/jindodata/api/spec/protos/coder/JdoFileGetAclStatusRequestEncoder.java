/*
 * Turns a JdoFileGetAclStatusRequest into a FlatBuffers ByteBuffer. Its proto class packs the
 * fields into a builder obtained from the factory, and the builder's finished data is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileGetAclStatusRequestEncoder extends AbstractJdoProtoEncoder<JdoFileGetAclStatusRequest> {

    public JdoFileGetAclStatusRequestEncoder(JdoFileGetAclStatusRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileGetAclStatusRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset from pack is recorded as root by finish, so it must be called before
        // dataBuffer is read.
        builder.finish(JdoFileGetAclStatusRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
