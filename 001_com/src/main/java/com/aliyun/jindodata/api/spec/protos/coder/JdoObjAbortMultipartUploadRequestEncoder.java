/*
 * Serialises a JdoObjAbortMultipartUploadRequest into a FlatBuffer: the constructor gives the
 * request to the base encoder, and doEncode packs it into a builder and returns the finished
 * ByteBuffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjAbortMultipartUploadRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjAbortMultipartUploadRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjAbortMultipartUploadRequestEncoder extends AbstractJdoProtoEncoder<JdoObjAbortMultipartUploadRequest> {

    public JdoObjAbortMultipartUploadRequestEncoder(JdoObjAbortMultipartUploadRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjAbortMultipartUploadRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // pack returns the offset of the written table, and finish records that offset as the root
        // so that a reader can find the request.
        fbb.finish(JdoObjAbortMultipartUploadRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
