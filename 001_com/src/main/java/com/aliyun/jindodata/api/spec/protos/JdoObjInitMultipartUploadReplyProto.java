/*
 * Reads and writes the flat binary reply to a request that starts a multipart upload. The reply
 * holds a nested generic reply, bucket name, key and upload id. Accessors look up slots through
 * the vtable of a table in a little-endian buffer and give null for absent fields. The generic
 * reply is carried as a byte vector holding a complete buffer of its own, and a separate accessor
 * reads it as a JdoObjGenericReplyProto table. pack builds that nested buffer and the strings
 * first, then fills the four-slot table; unpack copies everything into a plain
 * JdoObjInitMultipartUploadReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjInitMultipartUploadReplyProto extends Table {
  /**
   * Refers to a marker method on the runtime's Constants, so a runtime without it fails at link
   * time.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjInitMultipartUploadReplyProto getRootAsJdoObjInitMultipartUploadReplyProto(ByteBuffer _bb) { return getRootAsJdoObjInitMultipartUploadReplyProto(_bb, new JdoObjInitMultipartUploadReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian, then finds the table at position plus the 32-bit
   * root offset read there; for example, position 8 holding 16 gives table position 24.
   */
  public static JdoObjInitMultipartUploadReplyProto getRootAsJdoObjInitMultipartUploadReplyProto(ByteBuffer _bb, JdoObjInitMultipartUploadReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjInitMultipartUploadReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6, 8 and 10 are slots 0 to 3; this one decodes the nested reply's bytes as
   * text, whereas genericReplyAsJdoObjGenericReply reads them as a table.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * __vector gives where the byte data starts, which is where the nested buffer's root offset
   * sits, and __indirect follows that offset; a missing slot gives null.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String bucketName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String key() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * A missing slot makes __offset return 0 and the accessor return null.
   */
  public String uploadId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  /**
   * Field slots come from the indices in the add methods, so the reversed order of the calls
   * leaves readers unaffected.
   */
  public static int createJdoObjInitMultipartUploadReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset,
      int bucketNameOffset,
      int keyOffset,
      int uploadIdOffset) {
    builder.startTable(4);
    JdoObjInitMultipartUploadReplyProto.addUploadId(builder, uploadIdOffset);
    JdoObjInitMultipartUploadReplyProto.addKey(builder, keyOffset);
    JdoObjInitMultipartUploadReplyProto.addBucketName(builder, bucketNameOffset);
    JdoObjInitMultipartUploadReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjInitMultipartUploadReplyProto.endJdoObjInitMultipartUploadReplyProto(builder);
  }

  /**
   * Manual building must run start, the add methods, then end, with every offset created
   * beforehand in the same builder.
   */
  public static void startJdoObjInitMultipartUploadReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * Offset 0 equals the default, so it leaves the slot empty and reads back as null.
   */
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(1, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(2, keyOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(3, uploadIdOffset, 0); }
  /**
   * The returned offset is what finish or a parent table's add method takes.
   */
  public static int endJdoObjInitMultipartUploadReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjInitMultipartUploadReplyProto get(int j) { return get(new JdoObjInitMultipartUploadReplyProto(), j); }
    /**
     * Uses __element to locate entry j and __indirect to follow its stored offset, then repoints
     * obj there.
     */
    public JdoObjInitMultipartUploadReplyProto get(JdoObjInitMultipartUploadReplyProto obj, int j) {  return obj.__assign(JdoObjInitMultipartUploadReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjInitMultipartUploadReply unpack() {
    JdoObjInitMultipartUploadReply _o = new JdoObjInitMultipartUploadReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * The nested reply is unpacked recursively when present; the strings are copied as read, with
   * null for any absent one.
   */
  public void unpackTo(JdoObjInitMultipartUploadReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
    java.lang.String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    java.lang.String _oKey = key();
    _o.setKey(_oKey);
    java.lang.String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjInitMultipartUploadReply _o) {
    // A null reply gives offset 0, which leaves a parent's slot empty.
    if (_o == null) return 0;
    int _genericReply =  0;
    if (_o.getGenericReply() != null) {
      // A separate builder is needed because the nested reply must be finished on its own to carry
      // the root offset its reader follows.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset =
          JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      // The finished bytes are copied into this builder as a byte vector, before startTable, since
      // no vector can be created while a table is open.
      _genericReply = builder.createString(genericReplyBuffer);
    }
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    // Null maps to 0 and leaves the slot out; an empty upload id is still written as a zero-length
    // string.
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    return createJdoObjInitMultipartUploadReplyProto(
        builder,
        _genericReply,
        _bucketName,
        _key,
        _uploadId);
  }
}
