/*
 * Reads and writes a FlatBuffers table for a directory-listing request with four fields: path, a
 * recursive flag, an extra-options list and a trace ID. Readers take a little-endian buffer and
 * find each field through its vtable slot, returning null or false when a field is absent. The
 * static builders write the same four slots. unpack and pack convert between this buffer view and
 * a plain JdolistDirectoryRequest object. The extra-options field holds a separately finished
 * nested buffer stored as a byte vector.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdolistDirectoryRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdolistDirectoryRequestProto getRootAsJdolistDirectoryRequestProto(ByteBuffer _bb) { return getRootAsJdolistDirectoryRequestProto(_bb, new JdolistDirectoryRequestProto()); }
  /**
   * The root int at the current position is an offset relative to that position; for example,
   * position 0 holding 12 puts the table at 12. This also switches the caller's buffer to
   * little-endian order.
   */
  public static JdolistDirectoryRequestProto getRootAsJdolistDirectoryRequestProto(ByteBuffer _bb, JdolistDirectoryRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdolistDirectoryRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0 in the vtable; an offset of 0 means the field was not stored.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public boolean recursive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes in place only when the byte exists in the buffer; otherwise nothing changes and false
   * is returned.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte vector's data, and __indirect follows the nested buffer's
   * root offset from there, so the nested table is read directly inside bb.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdolistDirectoryRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The 4-byte offsets are added before the 1-byte boolean, which keeps alignment padding small.
    builder.startTable(4);
    JdolistDirectoryRequestProto.addTraceID(builder, traceIDOffset);
    JdolistDirectoryRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdolistDirectoryRequestProto.addPath(builder, pathOffset);
    JdolistDirectoryRequestProto.addRecursive(builder, recursive);
    return JdolistDirectoryRequestProto.endJdolistDirectoryRequestProto(builder);
  }

  /**
   * For manual building, create every string or nested offset first, then call start, the add
   * methods and end in that order.
   */
  public static void startJdolistDirectoryRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * Passing 0 matches the default, so a zero offset leaves the path out.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdolistDirectoryRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Each element of a table vector is an offset to a table, and get resolves element j through
   * __indirect.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdolistDirectoryRequestProto get(int j) { return get(new JdolistDirectoryRequestProto(), j); }
    public JdolistDirectoryRequestProto get(JdolistDirectoryRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdolistDirectoryRequest unpack() {
    JdolistDirectoryRequest _o = new JdolistDirectoryRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings come through as null and an absent flag as false.
   */
  public void unpackTo(JdolistDirectoryRequest _o) {
	String _oPath = path();
	_o.setPath(_oPath);
	boolean _oRecursive = recursive();
	_o.setRecursive(_oRecursive);
	JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
	_o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
	String _oTraceID = traceID();
	_o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdolistDirectoryRequest _o) {
    // 0 stands for "no table", which the enclosing table treats as an omitted field.
    if (_o == null) return 0;
    // Strings must be created before the table is started, because the builder cannot nest objects
    // inside an open table.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
	if (_o.getExtraOptionsList() != null) {
		FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
	    int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
		extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
		ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
		_extraOptionsList = builder.createString(extraOptionsListBuffer);
	}
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdolistDirectoryRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _extraOptionsList,
      _traceID);
  }
}
