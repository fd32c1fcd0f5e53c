/*
 * Builds the FlatBuffer form of a JdoMpuCommitRequest: the constructor passes the request to the
 * base encoder, and doEncode packs it and returns the builder's buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuCommitRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuCommitRequest> {

    public JdoMpuCommitRequestEncoder(JdoMpuCommitRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuCommitRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as the root; this must follow pack before dataBuffer is
        // read.
        fbb.finish(JdoMpuCommitRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
