/*
 * Reads and writes the FlatBuffers table form of JfsAppendFileReply, a table with a single 64-bit
 * slot holding the position. pack writes that slot through createJfsAppendFileReplyProto.
 * getRootAs gives a view over a received buffer, and unpack copies the value into a new
 * JfsAppendFileReply.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsAppendFileReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsAppendFileReplyProto getRootAsJfsAppendFileReplyProto(ByteBuffer _bb) { return getRootAsJfsAppendFileReplyProto(_bb, new JfsAppendFileReplyProto()); }
  public static JfsAppendFileReplyProto getRootAsJfsAppendFileReplyProto(ByteBuffer _bb, JfsAppendFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsAppendFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 at vtable offset 4. When the slot is missing the reader returns 0L, the same value the
   * writer leaves out.
   */
  public long position() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Writes in place only when the slot exists. A position of 0 equals the default, so pack omits
   * the slot and mutating such a buffer returns false.
   */
  public boolean mutatePosition(long position) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, position); return true; } else { return false; } }

  public static int createJfsAppendFileReplyProto(FlatBufferBuilder builder,
      long position) {
    builder.startTable(1);
    JfsAppendFileReplyProto.addPosition(builder, position);
    return JfsAppendFileReplyProto.endJfsAppendFileReplyProto(builder);
  }

  public static void startJfsAppendFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * The last argument is the default; a value equal to it is not stored unless the builder forces
   * defaults.
   */
  public static void addPosition(FlatBufferBuilder builder, long position) { builder.addLong(0, position, 0L); }
  public static int endJfsAppendFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public final static class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsAppendFileReplyProto get(int j) { return get(new JfsAppendFileReplyProto(), j); }
    public JfsAppendFileReplyProto get(JfsAppendFileReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsAppendFileReply unpack() {
    JfsAppendFileReply _o = new JfsAppendFileReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsAppendFileReply _o) {
    long _oPosition = position();
    _o.setPosition(_oPosition);
  }
  public static int pack(FlatBufferBuilder builder, JfsAppendFileReply _o) {
    // A null reply yields offset 0, which callers adding it as a field treat as absent.
    if (_o == null) return 0;
    return createJfsAppendFileReplyProto(
      builder,
      _o.getPosition());
  }
}
