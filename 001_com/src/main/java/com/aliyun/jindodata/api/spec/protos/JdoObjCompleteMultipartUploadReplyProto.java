/*
 * Reads and writes the FlatBuffers table for a complete-multipart-upload reply. It holds a nested
 * generic reply plus strings for bucket name, key, location, ETag and version id. The generic
 * reply is stored as a separate finished FlatBuffer whose bytes sit in a string-typed slot, not as
 * a child table. That slot therefore has both a plain string getter and a typed getter that
 * re-roots into those bytes. pack builds that inner buffer first, then the five strings, then
 * calls the create method to fill all six slots. unpack walks the same fields back, decoding the
 * nested reply through the typed getter.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoObjCompleteMultipartUploadReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjCompleteMultipartUploadReplyProto getRootAsJdoObjCompleteMultipartUploadReplyProto(ByteBuffer _bb) { return getRootAsJdoObjCompleteMultipartUploadReplyProto(_bb, new JdoObjCompleteMultipartUploadReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian, and it stays that way. The table view starts at the
   * position plus the 32-bit value stored there.
   */
  public static JdoObjCompleteMultipartUploadReplyProto getRootAsJdoObjCompleteMultipartUploadReplyProto(ByteBuffer _bb, JdoObjCompleteMultipartUploadReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjCompleteMultipartUploadReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4 to 14 map to slots 0 to 5. This getter reads the nested reply's raw
   * FlatBuffer bytes as text, so the typed getter below is the one that yields its fields.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * __vector(o) gives the first byte of the stored bytes, which holds the inner buffer's root
   * offset, and __indirect adds that offset to reach the inner table. For example, if the bytes
   * start at 200 and their first int is 12, the inner table is at 212. The getter returns null
   * when slot 0 was never written.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String bucketName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String key() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String location() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer locationAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer locationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public String eTag() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer eTagAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer eTagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public String versionId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  /**
   * All six offsets must be created in this builder before this call, because no other object can
   * be started once the table is open. Any offset of 0 leaves its slot out.
   */
  public static int createJdoObjCompleteMultipartUploadReplyProto(FlatBufferBuilder builder,
      int generic_replyOffset,
      int bucket_nameOffset,
      int keyOffset,
      int locationOffset,
      int e_tagOffset,
      int version_idOffset) {
    // Slots go in from 5 down to 0. Readers locate fields by slot, so this order does not affect
    // what the getters see.
    builder.startTable(6);
    JdoObjCompleteMultipartUploadReplyProto.addVersionId(builder, version_idOffset);
    JdoObjCompleteMultipartUploadReplyProto.addETag(builder, e_tagOffset);
    JdoObjCompleteMultipartUploadReplyProto.addLocation(builder, locationOffset);
    JdoObjCompleteMultipartUploadReplyProto.addKey(builder, keyOffset);
    JdoObjCompleteMultipartUploadReplyProto.addBucketName(builder, bucket_nameOffset);
    JdoObjCompleteMultipartUploadReplyProto.addGenericReply(builder, generic_replyOffset);
    return JdoObjCompleteMultipartUploadReplyProto.endJdoObjCompleteMultipartUploadReplyProto(builder);
  }

  public static void startJdoObjCompleteMultipartUploadReplyProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(1, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(2, keyOffset, 0); }
  public static void addLocation(FlatBufferBuilder builder, int locationOffset) { builder.addOffset(3, locationOffset, 0); }
  public static void addETag(FlatBufferBuilder builder, int eTagOffset) { builder.addOffset(4, eTagOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(5, versionIdOffset, 0); }
  public static int endJdoObjCompleteMultipartUploadReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of reply tables. Each element's stored relative offset is followed by
   * __indirect.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjCompleteMultipartUploadReplyProto get(int j) { return get(new JdoObjCompleteMultipartUploadReplyProto(), j); }
    public JdoObjCompleteMultipartUploadReplyProto get(JdoObjCompleteMultipartUploadReplyProto obj, int j) {  return obj.__assign(JdoObjCompleteMultipartUploadReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjCompleteMultipartUploadReply unpack() {
    JdoObjCompleteMultipartUploadReply _o = new JdoObjCompleteMultipartUploadReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjCompleteMultipartUploadReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    // A missing generic reply stays null rather than becoming an empty object.
    _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oLocation = location();
    _o.setLocation(_oLocation);
    String _oETag = eTag();
    _o.setETag(_oETag);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjCompleteMultipartUploadReply _o) {
    if (_o == null) return 0;
    // Stays 0 when there is no generic reply, so slot 0 is omitted.
    int _generic_reply = 0;
    if(_o.getGenericReply() != null){
      // The nested reply is packed into its own builder and finished there, which gives it its own
      // root offset. The typed getter later reads that offset back from the copied bytes.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      // createString with a ByteBuffer copies the finished inner buffer's bytes into the outer
      // builder as a byte vector. This happens before the outer table is started.
      _generic_reply = builder.createString(genericReplyBuffer);
    }
    // A null string becomes 0 and its slot is left out of the table.
    int _bucket_name = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _location = _o.getLocation() == null ? 0 : builder.createString(_o.getLocation());
    int _e_tag = _o.getETag() == null ? 0 : builder.createString(_o.getETag());
    int _version_id = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    return createJdoObjCompleteMultipartUploadReplyProto(
      builder,
      _generic_reply,
      _bucket_name,
      _key,
      _location,
      _e_tag,
      _version_id);
  }
}
