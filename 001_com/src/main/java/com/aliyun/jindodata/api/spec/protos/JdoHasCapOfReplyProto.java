/*
 * Reads and writes a one-field reply table whose only field, ret, is an optional string. pack
 * builds the table from a JdoHasCapOfReply, and unpack copies the string back into a new object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoHasCapOfReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoHasCapOfReplyProto getRootAsJdoHasCapOfReplyProto(ByteBuffer _bb) { return getRootAsJdoHasCapOfReplyProto(_bb, new JdoHasCapOfReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer. It then adds the root offset stored at the
   * current position to that position to find the table.
   */
  public static JdoHasCapOfReplyProto getRootAsJdoHasCapOfReplyProto(ByteBuffer _bb, JdoHasCapOfReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoHasCapOfReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable offset 4. When addRet was given offset 0, the field is absent and null
   * is returned.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoHasCapOfReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoHasCapOfReplyProto.addRet(builder, retOffset);
    return JdoHasCapOfReplyProto.endJdoHasCapOfReplyProto(builder);
  }

  public static void startJdoHasCapOfReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoHasCapOfReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoHasCapOfReplyProto get(int j) { return get(new JdoHasCapOfReplyProto(), j); }
    /**
     * Reads element j's stored offset and follows it to the table. obj is reused, so a loop over
     * the vector need not allocate a view per element.
     */
    public JdoHasCapOfReplyProto get(JdoHasCapOfReplyProto obj, int j) {  return obj.__assign(JdoHasCapOfReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoHasCapOfReply unpack() {
    JdoHasCapOfReply _o = new JdoHasCapOfReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoHasCapOfReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoHasCapOfReply _o) {
    if (_o == null) return 0;
    // The string must be created before createJdoHasCapOfReplyProto opens the table. A null ret
    // gives offset 0, so the field is left out and ret() later reads null.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoHasCapOfReplyProto(
      builder,
      _ret);
  }
}
