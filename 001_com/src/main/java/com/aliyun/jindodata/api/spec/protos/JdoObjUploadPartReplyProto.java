/*
 * Reads and writes the reply to an upload-part call as a FlatBuffers table of four fields: a
 * generic reply, the part number, the part size and an ETag string. The generic reply is not an
 * inline table but a byte vector holding a separately finished FlatBuffer. pack produces that
 * vector with its own builder, and genericReplyAsJdoObjGenericReply parses it. The accessors read
 * lazily from the wrapped buffer, pack writes the children before the table, and unpack copies the
 * fields back into a JdoObjUploadPartReply.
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
public final class JdoObjUploadPartReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjUploadPartReplyProto getRootAsJdoObjUploadPartReplyProto(ByteBuffer _bb) { return getRootAsJdoObjUploadPartReplyProto(_bb, new JdoObjUploadPartReplyProto()); }
  /**
   * Reads the root offset stored at the buffer's position, adds that position to it, and leaves
   * the caller's buffer set to little-endian order.
   */
  public static JdoObjUploadPartReplyProto getRootAsJdoObjUploadPartReplyProto(ByteBuffer _bb, JdoObjUploadPartReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjUploadPartReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * __vector gives the start of the byte vector's data, and __indirect follows the root offset
   * stored at its front, so the nested buffer is read in place. The result is null when the field
   * is absent.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public int partNumber() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false when the field has no slot, as happens when part number 0 was skipped as the
   * default.
   */
  public boolean mutatePartNumber(int partNumber) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, partNumber); return true; } else { return false; } }
  public long partSize() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutatePartSize(long partSize) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, partSize); return true; } else { return false; } }
  public String eTag() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer eTagAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer eTagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoObjUploadPartReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset,
      int partNumber,
      long partSize,
      int eTagOffset) {
    // The long goes in first and the 4-byte values after it to reduce alignment padding, while the
    // field indices stay fixed by the add methods.
    builder.startTable(4);
    JdoObjUploadPartReplyProto.addPartSize(builder, partSize);
    JdoObjUploadPartReplyProto.addETag(builder, eTagOffset);
    JdoObjUploadPartReplyProto.addPartNumber(builder, partNumber);
    JdoObjUploadPartReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjUploadPartReplyProto.endJdoObjUploadPartReplyProto(builder);
  }

  public static void startJdoObjUploadPartReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addPartNumber(FlatBufferBuilder builder, int partNumber) { builder.addInt(1, partNumber, 0); }
  public static void addPartSize(FlatBufferBuilder builder, long partSize) { builder.addLong(2, partSize, 0L); }
  public static void addETag(FlatBufferBuilder builder, int eTagOffset) { builder.addOffset(3, eTagOffset, 0); }
  public static int endJdoObjUploadPartReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjUploadPartReplyProto get(int j) { return get(new JdoObjUploadPartReplyProto(), j); }
    public JdoObjUploadPartReplyProto get(JdoObjUploadPartReplyProto obj, int j) {  return obj.__assign(JdoObjUploadPartReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjUploadPartReply unpack() {
    JdoObjUploadPartReply _o = new JdoObjUploadPartReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjUploadPartReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    // A missing nested reply stays null; otherwise its bytes are parsed and converted through
    // JdoObjGenericReplyProto.unpack.
    _o.setGenericReply(_oGenericReply == null ? null : _oGenericReply.unpack());
    int _oPartNumber = partNumber();
    _o.setPartNumber(_oPartNumber);
    long _oPartSize = partSize();
    _o.setPartSize(_oPartSize);
    String _oETag = eTag();
    _o.setETag(_oETag);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjUploadPartReply _o) {
    if (_o == null) return 0;
    int _genericReply = 0;
    if (_o.getGenericReply() != null) {
      // The nested reply is built and finished in a builder of its own, and the finished bytes
      // from dataBuffer are then copied into the outer builder as a byte vector. This must happen
      // before the outer table starts.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      _genericReply = builder.createString(genericReplyBuffer);
    }
    // A null ETag gives offset 0, so the field is left out and eTag() reads back null.
    int _eTag = _o.getETag() == null ? 0 : builder.createString(_o.getETag());
    return createJdoObjUploadPartReplyProto(
      builder,
      _genericReply,
      _o.getPartNumber(),
      _o.getPartSize(),
      _eTag);
  }
}
