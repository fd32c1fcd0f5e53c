/*
 * Encodes a JdoMountRequest as a FlatBuffer: the constructor gives the request to the base
 * encoder, and doEncode packs it and returns the resulting ByteBuffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMountRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMountRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMountRequestEncoder extends AbstractJdoProtoEncoder<JdoMountRequest> {

    public JdoMountRequestEncoder(JdoMountRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMountRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The offset from pack is passed to finish so that it becomes the root table.
        fbb.finish(JdoMountRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
