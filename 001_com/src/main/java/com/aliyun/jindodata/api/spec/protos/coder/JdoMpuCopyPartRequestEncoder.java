/*
 * Encodes a JdoMpuCopyPartRequest into a FlatBuffer ByteBuffer: the request reaches the base
 * encoder through the constructor, and doEncode packs it and returns the finished bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuCopyPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCopyPartRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuCopyPartRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuCopyPartRequest> {

    public JdoMpuCopyPartRequestEncoder(JdoMpuCopyPartRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuCopyPartRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The offset that pack returns is made the buffer's root by finish, which is what a
        // decoder reads first.
        fbb.finish(JdoMpuCopyPartRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
