/*
 * Reads and writes a table with one field, ret, which is a string at vtable slot 4. Reads go
 * through a little-endian ByteBuffer and resolve the field only when it is asked for, giving null
 * when it was never written. pack turns a JdoIsFileClosedReply into the table, and unpack copies
 * the table back into a new JdoIsFileClosedReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;

public final class JdoIsFileClosedReplyProto extends Table {
  /**
   * Calls the marker method in Constants, so this class links only against a runtime that defines
   * that method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoIsFileClosedReplyProto getRootAsJdoIsFileClosedReplyProto(ByteBuffer _bb) { return getRootAsJdoIsFileClosedReplyProto(_bb, new JdoIsFileClosedReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian, then reads the int at its current position as the
   * root table's offset from that position. For example, position 8 holding 16 puts the table at
   * 24.
   */
  public static JdoIsFileClosedReplyProto getRootAsJdoIsFileClosedReplyProto(ByteBuffer _bb, JdoIsFileClosedReplyProto obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoIsFileClosedReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is the first field. __offset returns 0 when the vtable has no entry for it, so a
   * missing ret reads as null, not as an empty string.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoIsFileClosedReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoIsFileClosedReplyProto.addRet(builder, retOffset);
    return JdoIsFileClosedReplyProto.endJdoIsFileClosedReplyProto(builder);
  }

  public static void startJdoIsFileClosedReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * A default of 0 means a zero offset is not written, which is how pack leaves a null ret out of
   * the table.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoIsFileClosedReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoIsFileClosedReplyProto get(int j) { return get(new JdoIsFileClosedReplyProto(), j); }
    /**
     * Each element holds an offset to a table, and __indirect follows it from the element's own
     * position.
     */
    public JdoIsFileClosedReplyProto get(JdoIsFileClosedReplyProto obj, int j) {  return obj.__assign(JdoIsFileClosedReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoIsFileClosedReply unpack() {
    JdoIsFileClosedReply _o = new JdoIsFileClosedReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoIsFileClosedReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoIsFileClosedReply _o) {
    if (_o == null) return 0;
    // The string has to exist in builder before createJdoIsFileClosedReplyProto opens the table,
    // because the builder cannot add a string while a table is open.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoIsFileClosedReplyProto(
      builder,
      _ret);
  }
}
