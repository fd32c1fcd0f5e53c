/*
 * Turns a JdoMpuInitRequest into FlatBuffer bytes: the constructor stores the request in the base
 * encoder, and doEncode packs it and returns the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuInitRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuInitRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuInitRequest> {

    public JdoMpuInitRequestEncoder(JdoMpuInitRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuInitRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // pack writes the fields, and finish then marks the packed table as the root.
        fbb.finish(JdoMpuInitRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
