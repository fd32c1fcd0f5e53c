/*
 * Encodes and decodes a request for one extended attribute of a file as a FlatBuffers table with
 * five slots: path, namespace int, attribute name, extra options and trace ID. pack turns a
 * JdoGetXattrRequest into such a table, and getRootAsJdoGetXattrRequestProto, the accessors and
 * unpack rebuild the plain object. The extra options are not a child table but a separate finished
 * buffer whose bytes are stored in a string field and read in place.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoGetXattrRequestProto extends Table {
  /**
   * Does nothing besides referencing Constants.FLATBUFFERS_2_0_0, so calling it only succeeds
   * against a runtime that provides that method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrRequestProto getRootAsJdoGetXattrRequestProto(ByteBuffer _bb) { return getRootAsJdoGetXattrRequestProto(_bb, new JdoGetXattrRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian for all later reads, then adds the root offset
   * stored at the current position to that position; e.g. position 0 holding 12 puts the table at
   * byte 12.
   */
  public static JdoGetXattrRequestProto getRootAsJdoGetXattrRequestProto(ByteBuffer _bb, JdoGetXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets are 4 plus twice the slot, so 4 is slot 0 (path) and 6 is xAttrNs; __offset
   * gives 0 when the field was not written, which yields null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public int xAttrNs() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites in place only when the field is stored; a namespace packed as 0 equals the default
   * and was omitted, so mutating it returns false and changes nothing.
   */
  public boolean mutateXAttrNs(int xAttrNs) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, xAttrNs); return true; } else { return false; } }
  public String xAttrName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector finds the first byte of the embedded buffer and __indirect adds the root offset
   * stored there, so the returned table reads straight from this request's buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoGetXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNs,
      int xAttrNameOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Slot indices given to the add methods must stay below 5; each add skips a zero offset or a
    // zero namespace because 0 is the default, leaving that field absent.
    builder.startTable(5);
    JdoGetXattrRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JdoGetXattrRequestProto.addXAttrNs(builder, xAttrNs);
    JdoGetXattrRequestProto.addPath(builder, pathOffset);
    return JdoGetXattrRequestProto.endJdoGetXattrRequestProto(builder);
  }

  public static void startJdoGetXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrNs(FlatBufferBuilder builder, int xAttrNs) { builder.addInt(1, xAttrNs, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(2, xAttrNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoGetXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrRequestProto get(int j) { return get(new JdoGetXattrRequestProto(), j); }
    public JdoGetXattrRequestProto get(JdoGetXattrRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrRequest unpack() {
    JdoGetXattrRequest _o = new JdoGetXattrRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings become null, an absent namespace becomes 0, and the options are decoded into a
   * fresh object only when their slot exists.
   */
  public void unpackTo(JdoGetXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oXAttrNs = xAttrNs();
    _o.setXAttrNs(_oXAttrNs);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
      JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
      _o.setExtraOptionsList(
              _oExtraOptionsList == null ? null : _oExtraOptionsList.unpack()
      );
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetXattrRequest _o) {
    // A null request yields offset 0, which a parent's addOffset treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _extraOptionsList = 0;
      if(_o.getExtraOptionsList() != null) {
          // Packing and finishing in a separate builder puts the root offset at the start of the
          // bytes copied below, which extraOptionsListAsJdoExtraOptionsList needs to find the
          // table; this happens before the table is opened because the builder rejects new strings
          // inside an open table.
          FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
          int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
          extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
          ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
          // 将字节数据拷贝并创建字符串
          _extraOptionsList = builder.createString(extraOptionsListBuffer);
      }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoGetXattrRequestProto(
      builder,
      _path,
      _o.getXAttrNs(),
      _xAttrName,
      _extraOptionsList,
      _traceID);
  }
}
