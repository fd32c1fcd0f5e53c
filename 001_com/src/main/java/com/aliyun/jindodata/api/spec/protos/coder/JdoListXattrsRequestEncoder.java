/*
 * Encodes a JdoListXattrsRequest as FlatBuffer bytes: the request goes to the base encoder through
 * the constructor, and doEncode packs it into a builder and returns the finished buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoListXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoListXattrsRequestEncoder extends AbstractJdoProtoEncoder<JdoListXattrsRequest> {

    public JdoListXattrsRequestEncoder(JdoListXattrsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoListXattrsRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish must run after pack so that the packed table becomes the buffer's root.
        fbb.finish(JdoListXattrsRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
