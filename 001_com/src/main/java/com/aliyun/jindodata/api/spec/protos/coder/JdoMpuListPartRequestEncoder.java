/*
 * Packs a JdoMpuListPartRequest as a FlatBuffer: the constructor hands the request to the base
 * encoder, and doEncode builds the encoding and returns it as a ByteBuffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuListPartRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuListPartRequest> {

    public JdoMpuListPartRequestEncoder(JdoMpuListPartRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuListPartRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish has to take the offset from pack so that the request table becomes the root a
        // reader locates.
        fbb.finish(JdoMpuListPartRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
