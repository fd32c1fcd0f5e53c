/*
 * Maps the one-field unmount reply table in a little-endian ByteBuffer to and from
 * JdoUnmountReply. Reading goes through getRootAsJdoUnmountReplyProto, which points this accessor
 * at the root table, and then unpack or unpackTo, which copy ret into a holder. Writing goes
 * through pack, which creates the string first and then runs start, add and end on the same
 * builder via createJdoUnmountReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for an unmount reply: ret holds "true" or "false".
 */
@SuppressWarnings("unused")
public final class JdoUnmountReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoUnmountReplyProto getRootAsJdoUnmountReplyProto(ByteBuffer _bb) { return getRootAsJdoUnmountReplyProto(_bb, new JdoUnmountReplyProto()); }
  /**
   * This also switches the caller's buffer to little-endian. The root offset is read at the
   * buffer's current position, so position 8 holding 16 puts the table at 24.
   */
  public static JdoUnmountReplyProto getRootAsJdoUnmountReplyProto(ByteBuffer _bb, JdoUnmountReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoUnmountReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is the first field's vtable entry; zero there means the field is absent, so the result
   * is null.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoUnmountReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoUnmountReplyProto.addRet(builder, retOffset);
    return JdoUnmountReplyProto.endJdoUnmountReplyProto(builder);
  }

  public static void startJdoUnmountReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoUnmountReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoUnmountReplyProto get(int j) { return get(new JdoUnmountReplyProto(), j); }
    public JdoUnmountReplyProto get(JdoUnmountReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoUnmountReply unpack() {
    JdoUnmountReply _o = new JdoUnmountReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoUnmountReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoUnmountReply _o) {
    if (_o == null) return 0;
    // The string is created before the table is started because the builder cannot write a string
    // while a table is open. A null ret passes offset 0.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoUnmountReplyProto(
      builder,
      _ret);
  }
}
