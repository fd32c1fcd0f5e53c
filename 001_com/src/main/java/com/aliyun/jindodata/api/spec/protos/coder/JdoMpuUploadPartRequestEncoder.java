/*
 * Encodes a JdoMpuUploadPartRequest to FlatBuffer bytes: the request is passed through the
 * constructor to the base encoder, and doEncode packs it into a builder and returns the finished
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuUploadPartRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuUploadPartRequest> {

    public JdoMpuUploadPartRequestEncoder(JdoMpuUploadPartRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuUploadPartRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The packed offset becomes the root only once finish is called, so this call must come
        // before dataBuffer.
        fbb.finish(JdoMpuUploadPartRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
