/*
 * Encodes and decodes a path-rename request as a FlatBuffers table with four offset fields: source
 * path, destination path, extra options and trace ID. Readers place a view with
 * getRootAsJdoRenamePathRequestProto and read fields on demand; pack turns a JdoRenamePathRequest
 * into a table and unpack rebuilds one. The extra options are not a table reference. pack
 * serializes them into a separate finished buffer and stores its bytes as a byte vector, and
 * extraOptionsListAsJdoExtraOptionsList reads the table back from inside that vector.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRenamePathRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenamePathRequestProto getRootAsJdoRenamePathRequestProto(ByteBuffer _bb) { return getRootAsJdoRenamePathRequestProto(_bb, new JdoRenamePathRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian before reading the root offset at its position, so a
   * view must be taken from the start of a finished buffer.
   */
  public static JdoRenamePathRequestProto getRootAsJdoRenamePathRequestProto(ByteBuffer _bb, JdoRenamePathRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenamePathRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String srcPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer srcPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer srcPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String dstPath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dstPathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer dstPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Slot 2 holds the bytes of a whole nested buffer, so this returns those bytes decoded as a
   * string; the options table is read through extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives where the vector's bytes begin, which is also where the nested buffer's root
   * offset sits; __indirect adds that offset to reach the options table inside the same buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoRenamePathRequestProto(FlatBufferBuilder builder,
      int srcPathOffset,
      int dstPathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Fields are added from the last slot to the first; each is an offset of the same size, and
    // readers find fields through the vtable, so the order changes layout only.
    builder.startTable(4);
    JdoRenamePathRequestProto.addTraceID(builder, traceIDOffset);
    JdoRenamePathRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRenamePathRequestProto.addDstPath(builder, dstPathOffset);
    JdoRenamePathRequestProto.addSrcPath(builder, srcPathOffset);
    return JdoRenamePathRequestProto.endJdoRenamePathRequestProto(builder);
  }

  public static void startJdoRenamePathRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addSrcPath(FlatBufferBuilder builder, int srcPathOffset) { builder.addOffset(0, srcPathOffset, 0); }
  public static void addDstPath(FlatBufferBuilder builder, int dstPathOffset) { builder.addOffset(1, dstPathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoRenamePathRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenamePathRequestProto get(int j) { return get(new JdoRenamePathRequestProto(), j); }
    public JdoRenamePathRequestProto get(JdoRenamePathRequestProto obj, int j) {  return obj.__assign(JdoRenamePathRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRenamePathRequest unpack() {
    JdoRenamePathRequest _o = new JdoRenamePathRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenamePathRequest _o) {
    String _oSrcPath = srcPath();
    _o.setSrcPath(_oSrcPath);
    String _oDstPath = dstPath();
    _o.setDstPath(_oDstPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options field stays null rather than becoming an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenamePathRequest _o) {
    if (_o == null) return 0;
    int _srcPath = _o.getSrcPath() == null ? 0 : builder.createString(_o.getSrcPath());
    int _dstPath = _o.getDstPath() == null ? 0 : builder.createString(_o.getDstPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing into its own builder and calling finish yields a standalone buffer that starts
      // with its root offset, the layout that extraOptionsListAsJdoExtraOptionsList expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      java.nio.ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // dataBuffer covers only the finished bytes, and createString(ByteBuffer) copies them into
      // this builder as a byte vector; this has to happen before createJdoRenamePathRequestProto
      // opens the table.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoRenamePathRequestProto(
      builder,
      _srcPath,
      _dstPath,
      _extraOptionsList,
      _traceID);
  }
}
