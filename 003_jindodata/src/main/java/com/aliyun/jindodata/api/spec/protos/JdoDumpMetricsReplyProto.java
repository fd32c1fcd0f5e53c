/*
 * Reads and writes a dump-metrics reply as a FlatBuffers table whose only field is the ret string.
 * getRootAsJdoDumpMetricsReplyProto binds a view to a received buffer, ret reads the string, and
 * unpack copies it into a JdoDumpMetricsReply. pack builds the string first, then builds the table
 * through createJdoDumpMetricsReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoDumpMetricsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDumpMetricsReplyProto getRootAsJdoDumpMetricsReplyProto(ByteBuffer _bb) { return getRootAsJdoDumpMetricsReplyProto(_bb, new JdoDumpMetricsReplyProto()); }
  /**
   * Forces little-endian order on the given buffer, then adds the root offset found at the current
   * position to that position to reach the table.
   */
  public static JdoDumpMetricsReplyProto getRootAsJdoDumpMetricsReplyProto(ByteBuffer _bb, JdoDumpMetricsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDumpMetricsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0. __offset returns 0 when ret was not written, so a reply packed from
   * a null ret reads back as null.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoDumpMetricsReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoDumpMetricsReplyProto.addRet(builder, retOffset);
    return JdoDumpMetricsReplyProto.endJdoDumpMetricsReplyProto(builder);
  }

  public static void startJdoDumpMetricsReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoDumpMetricsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDumpMetricsReplyProto get(int j) { return get(new JdoDumpMetricsReplyProto(), j); }
    public JdoDumpMetricsReplyProto get(JdoDumpMetricsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoDumpMetricsReply unpack() {
    JdoDumpMetricsReply _o = new JdoDumpMetricsReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies the reference returned by ret(), so an absent field leaves the holder's ret null.
   */
  public void unpackTo(JdoDumpMetricsReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoDumpMetricsReply _o) {
    if (_o == null) return 0;
    // The string must exist before the table is started. A null ret gives offset 0, which addRet
    // then omits.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoDumpMetricsReplyProto(
      builder,
      _ret);
  }
}
