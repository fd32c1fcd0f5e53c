/*
 * Packs a JdoStartBatchImportRequest into a FlatBuffers buffer. The constructor hands the request
 * to the AbstractJdoProtoEncoder base, and doEncode does the encoding.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoStartBatchImportRequest;
import com.aliyun.jindodata.api.spec.protos.JdoStartBatchImportRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoStartBatchImportRequestEncoder extends AbstractJdoProtoEncoder<JdoStartBatchImportRequest> {
    public JdoStartBatchImportRequestEncoder(JdoStartBatchImportRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoStartBatchImportRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish turns the offset that pack returns into the buffer's root. dataBuffer must be
        // read only afterward, or the bytes cannot be decoded.
        builder.finish(JdoStartBatchImportRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
