/*
 * Turns a JfsGetLinkTargetRequest into a ByteBuffer. The constructor hands the request to the
 * AbstractJdoProtoEncoder base, and doEncode packs it with a builder taken from
 * FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLinkTargetRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLinkTargetRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetLinkTargetRequestEncoder extends AbstractJdoProtoEncoder<JfsGetLinkTargetRequest> {

    public JfsGetLinkTargetRequestEncoder(JfsGetLinkTargetRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetLinkTargetRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The int that pack returns is the only thing finish needs. So pack must run first, and
        // dataBuffer is read only after finish.
        int param = JfsGetLinkTargetRequestProto.pack(builder, protoObj);
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
