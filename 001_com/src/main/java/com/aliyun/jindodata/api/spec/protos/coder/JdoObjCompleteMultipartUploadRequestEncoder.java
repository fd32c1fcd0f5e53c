/*
 * Encodes a JdoObjCompleteMultipartUploadRequest as FlatBuffer bytes: the constructor passes the
 * request to the base encoder, and doEncode packs it into a builder and returns the buffer holding
 * the finished encoding.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjCompleteMultipartUploadRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjCompleteMultipartUploadRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjCompleteMultipartUploadRequestEncoder extends AbstractJdoProtoEncoder<JdoObjCompleteMultipartUploadRequest> {

    public JdoObjCompleteMultipartUploadRequestEncoder(JdoObjCompleteMultipartUploadRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjCompleteMultipartUploadRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish must follow pack so that the request table is written as the buffer's root;
        // otherwise a decoder has no starting point.
        fbb.finish(JdoObjCompleteMultipartUploadRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
