/*
 * Serializes a rename-path reply that has a single optional ret string as a FlatBuffers table, and
 * converts it to and from JdoRenamePathReply. A table view is attached to a buffer at a given
 * position and reads ret on demand. pack, or a manual start, addRet and end sequence, writes it,
 * and the string offset has to exist before the table is started.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * JdoRenamePathReply
 */
@SuppressWarnings("unused")
public final class JdoRenamePathReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenamePathReplyProto getRootAsJdoRenamePathReplyProto(ByteBuffer _bb) { return getRootAsJdoRenamePathReplyProto(_bb, new JdoRenamePathReplyProto()); }
  /**
   * The table position is the 32-bit offset read at the buffer's current position, plus that
   * position. The caller's buffer is left in little-endian order.
   */
  public static JdoRenamePathReplyProto getRootAsJdoRenamePathReplyProto(ByteBuffer _bb, JdoRenamePathReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenamePathReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset(4) looks up slot 0 in the vtable and returns 0 when the field is absent, which gives
   * null instead of an error.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoRenamePathReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    addRet(builder, retOffset);
    return endJdoRenamePathReplyProto(builder);
  }

  public static void startJdoRenamePathReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoRenamePathReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenamePathReplyProto get(int j) { return get(new JdoRenamePathReplyProto(), j); }
    /**
     * Reuses obj so that iterating a vector does not create a new view for each element.
     */
    public JdoRenamePathReplyProto get(JdoRenamePathReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRenamePathReply unpack() {
    JdoRenamePathReply _o = new JdoRenamePathReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenamePathReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenamePathReply _o) {
    if (_o == null) return 0;
    // A null ret is left out of the table (offset 0 equals the default), so unpack produces null
    // again.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoRenamePathReplyProto(
      builder,
      _ret);
  }
}
