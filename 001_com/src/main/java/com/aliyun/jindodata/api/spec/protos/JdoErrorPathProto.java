/*
 * Reads, changes in place and writes the FlatBuffers table for one error-path entry, made of an
 * int error code, an error message and a path, and converts it to and from JdoErrorPath. Vtable
 * slots 4, 6 and 8 match the field indexes 0, 1 and 2 used by the add methods. pack creates both
 * strings before createJdoErrorPathProto opens the table, so it must be called while no table is
 * open, as JdoErrorPathListProto.pack does.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoErrorPathProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoErrorPathProto getRootAsJdoErrorPathProto(ByteBuffer _bb) { return getRootAsJdoErrorPathProto(_bb, new JdoErrorPathProto()); }
  public static JdoErrorPathProto getRootAsJdoErrorPathProto(ByteBuffer _bb, JdoErrorPathProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoErrorPathProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent field reads as 0, the same default the writer leaves out, so a stored 0 and a
   * missing code look the same.
   */
  public int errCode() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field exists in the buffer. A code packed as 0 was never
   * written, because addInt skips the default, so changing it returns false and leaves the buffer
   * as it was.
   */
  public boolean mutateErrCode(int errCode) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, errCode); return true; } else { return false; } }
  public String errMessage() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errMessageAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer errMessageInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String path() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoErrorPathProto(FlatBufferBuilder builder,
      int errCode,
      int errMessageOffset,
      int pathOffset) {
    builder.startTable(3);
    // The vtable maps each field index to its position, so the order in which fields are added
    // does not change what the accessors read.
    JdoErrorPathProto.addPath(builder, pathOffset);
    JdoErrorPathProto.addErrMessage(builder, errMessageOffset);
    JdoErrorPathProto.addErrCode(builder, errCode);
    return JdoErrorPathProto.endJdoErrorPathProto(builder);
  }

  public static void startJdoErrorPathProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addErrCode(FlatBufferBuilder builder, int errCode) { builder.addInt(0, errCode, 0); }
  public static void addErrMessage(FlatBufferBuilder builder, int errMessageOffset) { builder.addOffset(1, errMessageOffset, 0); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(2, pathOffset, 0); }
  public static int endJdoErrorPathProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoErrorPathProto get(int j) { return get(new JdoErrorPathProto(), j); }
    public JdoErrorPathProto get(JdoErrorPathProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }public JdoErrorPath unpack() {
    JdoErrorPath _o = new JdoErrorPath();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoErrorPath _o) {
    int _oErrCode = errCode();
    _o.setErrCode(_oErrCode);
    String _oErrMessage = errMessage();
    _o.setErrMessage(_oErrMessage);
    String _oPath = path();
    _o.setPath(_oPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoErrorPath _o) {
    if (_o == null) return 0;
    // A null string becomes offset 0, which addOffset leaves out, so the accessors return null
    // after a round trip.
    int _errMessage = _o.getErrMessage() == null ? 0 : builder.createString(_o.getErrMessage());
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoErrorPathProto(
      builder,
      _o.getErrCode(),
      _errMessage,
      _path);
  }
}
