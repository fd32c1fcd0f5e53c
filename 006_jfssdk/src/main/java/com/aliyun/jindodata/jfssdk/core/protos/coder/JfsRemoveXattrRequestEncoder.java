/*
 * Turns a JfsRemoveXattrRequest into a finished FlatBuffers byte buffer through the generated pack
 * helper and a factory-supplied builder.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsRemoveXattrRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRemoveXattrRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsRemoveXattrRequestEncoder extends AbstractJdoProtoEncoder<JfsRemoveXattrRequest>{

    public JfsRemoveXattrRequestEncoder(JfsRemoveXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsRemoveXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The order pack, finish, then dataBuffer matters, because finish writes the root
        // reference that readers start from.
        builder.finish(JfsRemoveXattrRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
