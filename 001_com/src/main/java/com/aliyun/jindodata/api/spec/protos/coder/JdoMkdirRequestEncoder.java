/*
 * Turns a JdoMkdirRequest into FlatBuffer bytes: the constructor hands the request to the base
 * encoder, and doEncode packs it into a builder and returns the finished data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMkdirRequestEncoder extends AbstractJdoProtoEncoder<JdoMkdirRequest> {

    public JdoMkdirRequestEncoder(JdoMkdirRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMkdirRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish makes the packed table the root, which a reader needs in order to find it.
        fbb.finish(JdoMkdirRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
