/*
 * Serialises a JdoMpuAbortRequest to FlatBuffer bytes: the base encoder holds the request passed
 * to the constructor, and doEncode packs it into a builder and returns the data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuAbortRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuAbortRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuAbortRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuAbortRequest> {

    public JdoMpuAbortRequestEncoder(JdoMpuAbortRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuAbortRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // Without finish on the packed offset, the buffer would have no root for a reader to start
        // from.
        fbb.finish(JdoMpuAbortRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
