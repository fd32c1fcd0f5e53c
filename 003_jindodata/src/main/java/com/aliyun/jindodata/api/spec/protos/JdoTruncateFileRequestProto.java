/*
 * Reads and writes a FlatBuffers table for a truncate request with four fields: path, a long size,
 * an embedded extra-options buffer and a trace id. getRootAs binds an instance to the root table
 * of a little-endian ByteBuffer, and each accessor finds its field through the vtable. pack
 * creates the strings and the nested options buffer first, then createJdoTruncateFileRequestProto
 * opens the table, adds the fields and closes it. unpack and unpackTo copy each field into a
 * JdoTruncateFileRequest, recursing into the nested options.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoTruncateFileRequestProto extends Table {
  /**
   * Calls a marker method on Constants, so a mismatched runtime fails at link time.
   */
  public static void ValidateVersion() {  Constants.FLATBUFFERS_2_0_0(); }
  public static JdoTruncateFileRequestProto getRootAsJdoTruncateFileRequestProto(ByteBuffer _bb) { return getRootAsJdoTruncateFileRequestProto(_bb, new JdoTruncateFileRequestProto()); }
  /**
   * The int at the buffer's position plus that position gives the table; for example, position 8
   * with a stored 16 places the table at 24. The caller's buffer is switched to little-endian
   * order.
   */
  public static JdoTruncateFileRequestProto getRootAsJdoTruncateFileRequestProto(ByteBuffer _bb, JdoTruncateFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Returns this so one instance can be reused across tables.
   */
  public JdoTruncateFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0; slot n is at 4 + 2n, so size is at 6 and traceID at 10. A missing
   * slot makes this return null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * A missing size reads as 0L, which matches the default that addSize passes.
   */
  public long size() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Overwrites in place only when the slot exists. The builder omits a long equal to its default 0
   * unless forced, so a request built with size 0 has no slot, and this returns false without
   * writing.
   */
  public boolean mutateSize(long size) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
  /**
   * The slot is a byte vector holding a finished nested FlatBuffer; read options through the typed
   * accessor below, not this String.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the embedded bytes, and __indirect follows the root offset stored there,
   * so the nested table is read in place.
   */
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoTruncateFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long size,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The path, options and trace id offsets must already exist in the builder, because no object
    // can be created while the table is open.
    builder.startTable(4);
    // The 8-byte size is added before the 4-byte offsets so that it needs less alignment padding;
    // a 0 size or 0 offset is skipped as a default.
    JdoTruncateFileRequestProto.addSize(builder, size);
    JdoTruncateFileRequestProto.addTraceID(builder, traceIDOffset);
    JdoTruncateFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoTruncateFileRequestProto.addPath(builder, pathOffset);
    return JdoTruncateFileRequestProto.endJdoTruncateFileRequestProto(builder);
  }

  /**
   * Manual building calls start, then add methods, then end; each add's first argument is the slot
   * index matching the vtable offsets above.
   */
  public static void startJdoTruncateFileRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(1, size, 0L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  /**
   * The returned offset is relative to the builder; the bytes are readable only after finish or
   * once it is stored in a parent table.
   */
  public static int endJdoTruncateFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of offsets to these tables; get(j) follows element j's offset.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoTruncateFileRequestProto get(int j) { return get(new JdoTruncateFileRequestProto(), j); }
    public JdoTruncateFileRequestProto get(JdoTruncateFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoTruncateFileRequest unpack() {
    JdoTruncateFileRequest _o = new JdoTruncateFileRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * A missing size unpacks as 0, so an unpacked request cannot tell an explicit 0 from an absent
   * field.
   */
  public void unpackTo(JdoTruncateFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oSize = size();
    _o.setSize(_oSize);
    // the nested extra options table is absent when it was packed as null
    com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoTruncateFileRequest _o) {
    // A null object returns offset 0, which a parent table records as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are finished in their own builder to form a standalone buffer, whose bytes are
      // then copied here as a byte vector that begins with the nested root offset.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The trace id is created before the table is opened, because the builder rejects objects
    // created inside an open table.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoTruncateFileRequestProto(
      builder,
      _path,
      _o.getSize(),
      _extraOptionsList,
      _traceID);
  }
}
