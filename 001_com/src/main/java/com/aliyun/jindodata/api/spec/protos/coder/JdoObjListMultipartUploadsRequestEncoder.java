/*
 * Packs a JdoObjListMultipartUploadsRequest into a FlatBuffers buffer that the builder returns
 * after finishing.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjListMultipartUploadsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjListMultipartUploadsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjListMultipartUploadsRequestEncoder extends AbstractJdoProtoEncoder<JdoObjListMultipartUploadsRequest> {
    public JdoObjListMultipartUploadsRequestEncoder(JdoObjListMultipartUploadsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjListMultipartUploadsRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes the root offset returned by pack; calling dataBuffer without it would not
        // yield a buffer whose root a reader can find.
        builder.finish(JdoObjListMultipartUploadsRequestProto.pack(builder, params));
        return builder.dataBuffer();
    }
}
