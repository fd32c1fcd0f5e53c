/*
 * Reads and writes a file-system initialization reply as a FlatBuffers table with a single
 * optional string slot, and converts it to and from JdoInitFileSystemReply through unpack and
 * pack. A reader starts from getRootAsJdoInitFileSystemReplyProto on a received buffer. A writer
 * calls pack, which creates the string before opening the table. A null value is left out of the
 * table and reads back as null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoInitFileSystemReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoInitFileSystemReplyProto getRootAsJdoInitFileSystemReplyProto(ByteBuffer _bb) { return getRootAsJdoInitFileSystemReplyProto(_bb, new JdoInitFileSystemReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the root offset stored at the current
   * position to that position to find the table. The passed object is reused.
   */
  public static JdoInitFileSystemReplyProto getRootAsJdoInitFileSystemReplyProto(ByteBuffer _bb, JdoInitFileSystemReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoInitFileSystemReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 is looked up at vtable offset 4. An __offset of 0 means the slot is absent and yields
   * null, and each call decodes a new String.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the string's raw bytes without decoding, or null when absent. The InByteBuffer form
   * repositions the caller's buffer over them.
   */
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoInitFileSystemReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    // Reserves a single vtable entry. The ret string must already exist in this builder.
    builder.startTable(1);
    JdoInitFileSystemReplyProto.addRet(builder, retOffset);
    return JdoInitFileSystemReplyProto.endJdoInitFileSystemReplyProto(builder);
  }

  public static void startJdoInitFileSystemReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * With default 0, an offset of 0 is not written unless the builder forces defaults, so a missing
   * ret stays absent.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoInitFileSystemReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoInitFileSystemReplyProto get(int j) { return get(new JdoInitFileSystemReplyProto(), j); }
    /**
     * Follows the offset stored at entry j to a table and reuses obj instead of allocating.
     */
    public JdoInitFileSystemReplyProto get(JdoInitFileSystemReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoInitFileSystemReply unpack() {
    JdoInitFileSystemReply _oJdoInitFileSystemReply = new JdoInitFileSystemReply();
    unpackTo(_oJdoInitFileSystemReply);
    return _oJdoInitFileSystemReply;
  }

  /**
   * Always sets ret, so an absent slot overwrites the target's value with null.
   */
  public void unpackTo(JdoInitFileSystemReply _oJdoInitFileSystemReply) {
    String _oRet = ret();
    _oJdoInitFileSystemReply.setRet(_oRet);
  }

  public static int pack(FlatBufferBuilder builder, JdoInitFileSystemReply _oJdoInitFileSystemReply) {
    // Returns 0 for a null holder, so a parent's addOffset with default 0 leaves the field out.
    if (_oJdoInitFileSystemReply == null) return 0;
    // The string is created before the table opens. A null ret gives offset 0 and so an absent
    // slot.
    int _ret = _oJdoInitFileSystemReply.getRet() == null ? 0 : builder.createString(_oJdoInitFileSystemReply.getRet());
    return createJdoInitFileSystemReplyProto(
      builder,
      _ret);
  }
}
