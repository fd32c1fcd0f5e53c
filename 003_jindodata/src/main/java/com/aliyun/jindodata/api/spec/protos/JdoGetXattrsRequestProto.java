/*
 * Encodes and decodes a request for several extended attributes of one file as a FlatBuffers table
 * with four offset slots: path, attribute list, extra options and trace ID. pack converts a
 * JdoGetXattrsRequest into that table, and getRootAsJdoGetXattrsRequestProto, the accessors and
 * unpack turn a received buffer back into the plain object. Both the attribute list and the extra
 * options travel as complete finished buffers inside string fields, each with an accessor that
 * views the bytes as a JdoFileXattrListProto or JdoExtraOptionsListProto table.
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
 * Get multiple extended properties of a file by its path
 */
public final class JdoGetXattrsRequestProto extends Table {
  /**
   * Calls Constants.FLATBUFFERS_2_0_0 only to require that method from the runtime; it has no
   * other effect.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrsRequestProto getRootAsJdoGetXattrsRequestProto(ByteBuffer _bb) { return getRootAsJdoGetXattrsRequestProto(_bb, new JdoGetXattrsRequestProto()); }
  /**
   * Changes the byte order of _bb itself to little-endian; the table starts at the position plus
   * the int stored there, e.g. position 8 holding 16 gives 24.
   */
  public static JdoGetXattrsRequestProto getRootAsJdoGetXattrsRequestProto(ByteBuffer _bb, JdoGetXattrsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 (offset 6) holds an embedded attribute-list buffer, so this decodes raw table bytes as
   * text; use xattrListAsJdoFileXattrList for structured access.
   */
  public String xattrList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoFileXattrListProto xattrListAsJdoFileXattrList() { return xattrListAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * __vector gives the start of the embedded bytes and __indirect adds the root offset written
   * there when that buffer was finished; null if the slot is absent.
   */
  public JdoFileXattrListProto xattrListAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Same lookup as xattrListAsJdoFileXattrList, but on slot 2 at offset 8.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoGetXattrsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xattrListOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Four slots, so the add methods may use indices 0 to 3; a zero offset is dropped by
    // addOffset, leaving that field absent for readers.
    builder.startTable(4);
    JdoGetXattrsRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetXattrsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetXattrsRequestProto.addXattrList(builder, xattrListOffset);
    JdoGetXattrsRequestProto.addPath(builder, pathOffset);
    return JdoGetXattrsRequestProto.endJdoGetXattrsRequestProto(builder);
  }

  public static void startJdoGetXattrsRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(1, xattrListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoGetXattrsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrsRequestProto get(int j) { return get(new JdoGetXattrsRequestProto(), j); }
    public JdoGetXattrsRequestProto get(JdoGetXattrsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrsRequest unpack() {
    JdoGetXattrsRequest _o = new JdoGetXattrsRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each nested list is unpacked only if its slot exists, so a missing list stays null in _o
   * rather than becoming an empty object.
   */
  public void unpackTo(JdoGetXattrsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
      JdoFileXattrListProto _oXattrList = xattrListAsJdoFileXattrList();
      _o.setXattrList(
              _oXattrList == null ? null : _oXattrList.unpack()
      );
      JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
      _o.setExtraOptionsList(
              _oExtraOptionsList == null ? null : _oExtraOptionsList.unpack()
      );
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetXattrsRequest _o) {
    // Returns offset 0 for a null request so a parent table simply omits it.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xattrList = 0;
      // The attribute list is packed into its own builder and finished, so the copied bytes start
      // with their root offset, which xattrListAsJdoFileXattrList relies on.
      if(_o.getXattrList() != null) {
          FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
          int xattrListBuilderOffset = JdoFileXattrListProto.pack(xattrListBuilder, _o.getXattrList());
          xattrListBuilder.finish(xattrListBuilderOffset);
          ByteBuffer xattrListBuffer = xattrListBuilder.dataBuffer();
          // 将字节数据拷贝并创建字符串
          _xattrList = builder.createString(xattrListBuffer);
      }
    int _extraOptionsList = 0;
      // Built the same way and still before the table is started, since the builder rejects new
      // strings while a table is open.
      if(_o.getExtraOptionsList() != null) {
          FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
          int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
          extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
          ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
          // 将字节数据拷贝并创建字符串
          _extraOptionsList = builder.createString(extraOptionsListBuffer);
      }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Offsets are positional; swapping _xattrList and _extraOptionsList would put each buffer in
    // the other's slot, and readers would decode it as the wrong type.
    return createJdoGetXattrsRequestProto(
      builder,
      _path,
      _xattrList,
      _extraOptionsList,
      _traceID);
  }
}
