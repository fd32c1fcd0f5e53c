/*
 * Packs a JfsGetQuotaUsageRequest into a ByteBuffer. The constructor passes the request to the
 * base encoder, and doEncode runs the pack, finish and dataBuffer steps on a factory builder.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetQuotaUsageRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetQuotaUsageRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetQuotaUsageRequestEncoder extends AbstractJdoProtoEncoder<JfsGetQuotaUsageRequest> {

    public JfsGetQuotaUsageRequestEncoder(JfsGetQuotaUsageRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetQuotaUsageRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The returned int marks the packed request and is handed to finish as the root.
        int param = JfsGetQuotaUsageRequestProto.pack(builder, protoObj);
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
