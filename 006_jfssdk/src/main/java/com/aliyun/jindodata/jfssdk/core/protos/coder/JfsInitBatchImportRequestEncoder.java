/*
 * Serializes a batch-import init request into a flatbuffer. doEncode packs the request into a
 * builder from the factory, marks the packed table as the root, and returns the builder's data
 * buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsInitBatchImportRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitBatchImportRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsInitBatchImportRequestEncoder extends AbstractJdoProtoEncoder<JfsInitBatchImportRequest> {

    public JfsInitBatchImportRequestEncoder(JfsInitBatchImportRequest jfsInitBatchImportRequest) {
        super(jfsInitBatchImportRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsInitBatchImportRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish has to run before dataBuffer so that the root offset is written and a reader can
        // locate the table.
        builder.finish(JfsInitBatchImportRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }

}
