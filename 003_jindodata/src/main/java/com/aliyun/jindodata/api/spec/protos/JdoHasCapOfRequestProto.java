/*
 * Encodes and decodes a request asking whether the file at a path has a given capability, stored
 * as a FlatBuffers table whose slots are cap (an int), path, extra options and trace ID. pack
 * writes a JdoHasCapOfRequest into a builder and returns the table offset, and
 * getRootAsJdoHasCapOfRequestProto, the accessors and unpack read it back. The extra options are
 * carried as a finished sub-buffer inside a string field and read as a table in place.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 检查文件是否具有某种能力的请求
 */
public final class JdoHasCapOfRequestProto extends Table {
  /**
   * Only references Constants.FLATBUFFERS_2_0_0, so it succeeds only on a runtime that defines it.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoHasCapOfRequestProto getRootAsJdoHasCapOfRequestProto(ByteBuffer _bb) { return getRootAsJdoHasCapOfRequestProto(_bb, new JdoHasCapOfRequestProto()); }
  /**
   * Sets _bb to little-endian as a lasting side effect and locates the table at the position plus
   * the stored root offset.
   */
  public static JdoHasCapOfRequestProto getRootAsJdoHasCapOfRequestProto(ByteBuffer _bb, JdoHasCapOfRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoHasCapOfRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * cap is slot 0 at vtable offset 4, so path sits at offset 6 here; a missing cap reads as 0, the
   * same as a stored 0.
   */
  public int cap() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false without writing when cap was packed as 0 and so never stored, since a field
   * cannot be added to a finished buffer.
   */
  public boolean mutateCap(int cap) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, cap); return true; } else { return false; } }
  /**
   * 文件路径
   */
  public String path() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   *  stringified @see JdoExtraOptionsList
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Follows the root offset at the start of the embedded bytes to reach the options table within
   * bb; null if slot 2 is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoHasCapOfRequestProto(FlatBufferBuilder builder,
      int cap,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // addCap runs last but fills slot 0; addInt omits cap when it equals the default 0, so a 0 cap
    // takes no space.
    builder.startTable(4);
    JdoHasCapOfRequestProto.addTraceID(builder, traceIDOffset);
    JdoHasCapOfRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoHasCapOfRequestProto.addPath(builder, pathOffset);
    JdoHasCapOfRequestProto.addCap(builder, cap);
    return JdoHasCapOfRequestProto.endJdoHasCapOfRequestProto(builder);
  }

  public static void startJdoHasCapOfRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addCap(FlatBufferBuilder builder, int cap) { builder.addInt(0, cap, 0); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(1, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoHasCapOfRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoHasCapOfRequestProto get(int j) { return get(new JdoHasCapOfRequestProto(), j); }
    public JdoHasCapOfRequestProto get(JdoHasCapOfRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoHasCapOfRequest unpack() {
    JdoHasCapOfRequest _o = new JdoHasCapOfRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * cap and path are copied first; the options are decoded into a fresh JdoExtraOptionsList only
   * when their slot exists.
   */
  public void unpackTo(JdoHasCapOfRequest _o) {
    int _oCap = cap();
    _o.setCap(_oCap);
    String _oPath = path();
    _o.setPath(_oPath);
      JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
      _o.setExtraOptionsList(
              _oExtraOptionsList == null ? null : _oExtraOptionsList.unpack()
      );
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoHasCapOfRequest _o) {
    // A null request gives 0, the offset a parent uses for an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
      // Options are packed and finished in a separate builder, so the copied bytes begin with
      // their root offset, the layout extraOptionsListAsJdoExtraOptionsList expects.
      if(_o.getExtraOptionsList() != null) {
          FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
          int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
          extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
          ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
          // 将字节数据拷贝并创建字符串
          _extraOptionsList = builder.createString(extraOptionsListBuffer);
      }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // cap is passed as a plain int, while the rest are offsets created above before the table is
    // opened.
    return createJdoHasCapOfRequestProto(
      builder,
      _o.getCap(),
      _path,
      _extraOptionsList,
      _traceID);
  }
}
