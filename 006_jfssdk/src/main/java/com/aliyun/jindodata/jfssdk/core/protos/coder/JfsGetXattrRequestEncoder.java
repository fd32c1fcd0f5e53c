/*
 * Serializes a JfsGetXattrRequest. The constructor gives the request to the base encoder, and
 * doEncode packs it with a factory builder, finishes, and returns the builder's data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetXattrRequestEncoder extends AbstractJdoProtoEncoder<JfsGetXattrRequest> {

    public JfsGetXattrRequestEncoder(JfsGetXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the int that finish takes as the root, which fixes the order of these two
        // calls.
        int param = JfsGetXattrRequestProto.pack(builder, protoObj);
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
