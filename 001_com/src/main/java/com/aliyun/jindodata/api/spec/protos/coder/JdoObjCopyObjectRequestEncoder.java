/*
 * Turns a JdoObjCopyObjectRequest into a FlatBuffer ByteBuffer: the constructor gives the request
 * to the base encoder, and doEncode packs it into a builder and returns the finished bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjCopyObjectRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjCopyObjectRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjCopyObjectRequestEncoder extends AbstractJdoProtoEncoder<JdoObjCopyObjectRequest> {

    public JdoObjCopyObjectRequestEncoder(JdoObjCopyObjectRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjCopyObjectRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The offset produced by pack is passed to finish, which marks it as the root table that
        // readers look up first.
        fbb.finish(JdoObjCopyObjectRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
