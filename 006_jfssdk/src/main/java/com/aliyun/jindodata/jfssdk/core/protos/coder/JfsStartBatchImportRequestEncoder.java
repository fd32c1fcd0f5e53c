/*
 * Encodes a start-batch-import request; encode() returns this encoder so calls can chain, and the
 * buffer it builds is kept until close() gives it back.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsStartBatchImportRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsStartBatchImportRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsStartBatchImportRequestEncoder extends AbstractJdoProtoEncoder<JfsStartBatchImportRequest>{

    public JfsStartBatchImportRequestEncoder(JfsStartBatchImportRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsStartBatchImportRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes pack's offset as root, and only then is dataBuffer read.
        builder.finish(JfsStartBatchImportRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
