/*
 * Packs a JdoRemoveXattrRequest into a FlatBuffers buffer. The constructor hands the request to
 * the AbstractJdoProtoEncoder base, and doEncode produces its bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRemoveXattrRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveXattrRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRemoveXattrRequestEncoder extends AbstractJdoProtoEncoder<JdoRemoveXattrRequest> {
    public JdoRemoveXattrRequestEncoder(JdoRemoveXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRemoveXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns where the table sits; finish records that as root, and it must run before
        // dataBuffer is taken.
        builder.finish(JdoRemoveXattrRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
