/*
 * Serialises a JdoListUserGroupsMappingsRequest into a FlatBuffer ByteBuffer: the constructor
 * gives the request to the base encoder, and doEncode packs it and returns the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoListUserGroupsMappingsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListUserGroupsMappingsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoListUserGroupsMappingsRequestEncoder extends AbstractJdoProtoEncoder<JdoListUserGroupsMappingsRequest> {

    public JdoListUserGroupsMappingsRequestEncoder(JdoListUserGroupsMappingsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoListUserGroupsMappingsRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack has to be passed to finish, which marks it as the root table
        // that a reader starts from.
        fbb.finish(JdoListUserGroupsMappingsRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
