/*
 * Reads and writes an upload-part-copy reply table holding a part number, an eTag string and a
 * generic reply. The generic reply is not stored as a nested table field but as a byte vector
 * containing a separately finished FlatBuffer. pack serializes the generic reply in its own
 * builder, finishes it and copies the bytes into this builder, and
 * genericReplyAsJdoObjGenericReply locates the root table inside that byte vector again. unpack
 * and unpackTo turn the table back into a JdoObjUploadPartCopyReply, unpacking the generic reply
 * recursively.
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
public final class JdoObjUploadPartCopyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjUploadPartCopyReplyProto getRootAsJdoObjUploadPartCopyReplyProto(ByteBuffer _bb) { return getRootAsJdoObjUploadPartCopyReplyProto(_bb, new JdoObjUploadPartCopyReplyProto()); }
  /**
   * The root table is found at the position plus the int stored there, and the call switches the
   * caller's buffer to little-endian.
   */
  public static JdoObjUploadPartCopyReplyProto getRootAsJdoObjUploadPartCopyReplyProto(ByteBuffer _bb, JdoObjUploadPartCopyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjUploadPartCopyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Decodes the embedded generic-reply buffer bytes as a string; to read its fields, use
   * genericReplyAsJdoObjGenericReply.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * __vector(o) gives the start of the byte data, and __indirect adds the root offset stored
   * there; if the data begins at 100 and holds 16, the nested table is at 116, read from this same
   * buffer.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Returns 0 both when partNumber is absent and when it was stored as 0.
   */
  public int partNumber() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Fails with false when the field was never written, since there are no bytes to overwrite in
   * place.
   */
  public boolean mutatePartNumber(int partNumber) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, partNumber); return true; } else { return false; } }
  public String eTag() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer eTagAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer eTagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoObjUploadPartCopyReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset,
      int partNumber,
      int eTagOffset) {
    // Three slots match field indices 0 to 2; all three values are 4 bytes wide, so they are added
    // in reverse index order.
    builder.startTable(3);
    JdoObjUploadPartCopyReplyProto.addETag(builder, eTagOffset);
    JdoObjUploadPartCopyReplyProto.addPartNumber(builder, partNumber);
    JdoObjUploadPartCopyReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjUploadPartCopyReplyProto.endJdoObjUploadPartCopyReplyProto(builder);
  }

  public static void startJdoObjUploadPartCopyReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  /**
   * A part number equal to the default 0 is not written unless the builder forces defaults, and
   * partNumber() then reads it back as 0.
   */
  public static void addPartNumber(FlatBufferBuilder builder, int partNumber) { builder.addInt(1, partNumber, 0); }
  public static void addETag(FlatBufferBuilder builder, int eTagOffset) { builder.addOffset(2, eTagOffset, 0); }
  public static int endJdoObjUploadPartCopyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjUploadPartCopyReplyProto get(int j) { return get(new JdoObjUploadPartCopyReplyProto(), j); }
    /**
     * Follows the j-th stored offset to its table; supplying obj avoids a new allocation for each
     * element.
     */
    public JdoObjUploadPartCopyReplyProto get(JdoObjUploadPartCopyReplyProto obj, int j) {  return obj.__assign(JdoObjUploadPartCopyReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjUploadPartCopyReply unpack() {
    JdoObjUploadPartCopyReply _o = new JdoObjUploadPartCopyReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjUploadPartCopyReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    // The generic reply stays null when its vector is absent, and is unpacked recursively
    // otherwise.
    _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
    int _oPartNumber = partNumber();
    _o.setPartNumber(_oPartNumber);
    String _oETag = eTag();
    _o.setETag(_oETag);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjUploadPartCopyReply _o) {
    if (_o == null) return 0;
    int _genericReply = 0;
    if (_o.getGenericReply() != null) {
      // The nested reply needs its own builder, because it must be finished as a standalone buffer
      // with its own root offset.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      // finish writes the root offset at the start of the bytes, which
      // genericReplyAsJdoObjGenericReply follows when reading.
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      // Copies the finished bytes into this builder as a byte vector; this has to happen before
      // createJdoObjUploadPartCopyReplyProto opens the table.
      _genericReply = builder.createString(genericReplyBuffer);
    }
    // The eTag string is likewise created before the table opens; a null eTag gives offset 0 and
    // leaves the field out.
    int _eTag = _o.getETag() == null ? 0 : builder.createString(_o.getETag());
    return createJdoObjUploadPartCopyReplyProto(
      builder,
      _genericReply,
      _o.getPartNumber(),
      _eTag);
  }
}
