/*
 * Turns a JdoInitBatchImportRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoInitBatchImportRequest;
import com.aliyun.jindodata.api.spec.protos.JdoInitBatchImportRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoInitBatchImportRequestEncoder extends AbstractJdoProtoEncoder<JdoInitBatchImportRequest> {
    public JdoInitBatchImportRequestEncoder(JdoInitBatchImportRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoInitBatchImportRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request and returns the root offset; finish records that root, and it
        // must run before dataBuffer for the message to be complete.
        builder.finish(JdoInitBatchImportRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
