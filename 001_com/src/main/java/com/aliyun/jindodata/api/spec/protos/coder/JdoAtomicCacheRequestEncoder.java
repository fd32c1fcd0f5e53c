/*
 * Turns a JdoAtomicCacheRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoAtomicCacheRequestProto.pack on a factory builder and returns that builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAtomicCacheRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAtomicCacheRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAtomicCacheRequestEncoder extends AbstractJdoProtoEncoder<JdoAtomicCacheRequest> {

    public JdoAtomicCacheRequestEncoder(JdoAtomicCacheRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoAtomicCacheRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as root, so it must run after pack and before dataBuffer
        // is read.
        builder.finish(JdoAtomicCacheRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
