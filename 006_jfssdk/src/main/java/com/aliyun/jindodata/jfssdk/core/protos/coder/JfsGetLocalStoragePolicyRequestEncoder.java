/*
 * Serializes a JfsGetLocalStoragePolicyRequest to a ByteBuffer. The base class is given the
 * request at construction, and doEncode builds the bytes from whichever request object it is
 * passed.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLocalStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLocalStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetLocalStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JfsGetLocalStoragePolicyRequest> {

    public JfsGetLocalStoragePolicyRequestEncoder(JfsGetLocalStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetLocalStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request into the builder and returns the int that finish takes as the
        // root.
        int param = JfsGetLocalStoragePolicyRequestProto.pack(builder, protoObj);
        builder.finish(param);
        // The buffer is read only once finish has run, so the root set by pack is in place.
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
