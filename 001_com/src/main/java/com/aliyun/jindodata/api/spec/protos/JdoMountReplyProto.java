/*
 * Reads and writes a FlatBuffers table with one string field, ret, in field 0, and converts it to
 * and from JdoMountReply. Readers start at getRootAsJdoMountReplyProto or at a Vector element and
 * decode ret on each call. pack writes the string, then opens, fills and closes the table through
 * createJdoMountReplyProto; unpack copies ret into a new plain object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for a mount reply: ret holds "true" or "false".
 */
@SuppressWarnings("unused")
public final class JdoMountReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMountReplyProto getRootAsJdoMountReplyProto(ByteBuffer _bb) { return getRootAsJdoMountReplyProto(_bb, new JdoMountReplyProto()); }
  /**
   * The table lies at the buffer's position plus the 4-byte offset stored there, so position 0 and
   * a stored 12 give byte 12. The caller's buffer is left set to little-endian.
   */
  public static JdoMountReplyProto getRootAsJdoMountReplyProto(ByteBuffer _bb, JdoMountReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMountReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoMountReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    // retOffset must be a string already created in this builder, because nothing else may be
    // built while the table is open; 0 leaves ret out.
    builder.startTable(1);
    JdoMountReplyProto.addRet(builder, retOffset);
    return JdoMountReplyProto.endJdoMountReplyProto(builder);
  }

  public static void startJdoMountReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Field index 0 corresponds to the vtable slot 4 that ret() reads.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoMountReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMountReplyProto get(int j) { return get(new JdoMountReplyProto(), j); }
    public JdoMountReplyProto get(JdoMountReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMountReply unpack() {
    JdoMountReply _o = new JdoMountReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMountReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  /**
   * A null object gives 0. A null ret is not written, so it unpacks as null rather than as an
   * empty string.
   */
  public static int pack(FlatBufferBuilder builder, JdoMountReply _o) {
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoMountReplyProto(
      builder,
      _ret);
  }
}
