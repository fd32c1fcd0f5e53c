/*
 * Maps the read-object request to a FlatBuffers table and back. The table has three slots: path
 * and traceID as strings, and the extra-options list as a byte vector that holds a separately
 * finished nested buffer. A reader places a proxy on a buffer through getRootAs or Vector.get,
 * then reads fields or calls unpack. pack first creates every string and the nested buffer, and
 * only then opens the table in createJdoReadObjectRequestProto, because no other object may be
 * built while a table is open.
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
public final class JdoReadObjectRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoReadObjectRequestProto getRootAsJdoReadObjectRequestProto(ByteBuffer _bb) { return getRootAsJdoReadObjectRequestProto(_bb, new JdoReadObjectRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the root offset stored at the current
   * position to that position. For example, with position 0 and a stored int of 12, the table
   * starts at byte 12.
   */
  public static JdoReadObjectRequestProto getRootAsJdoReadObjectRequestProto(ByteBuffer _bb, JdoReadObjectRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoReadObjectRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset returns 0 when the slot is missing from the vtable, so an unset path reads back as
   * null. Vtable offsets 4, 6 and 8 are slots 0, 1 and 2, computed as 4 + 2 * slot.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Decodes the nested buffer's raw bytes as text; the typed accessor below reads the same bytes
   * as a table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The vector's data begins with the nested buffer's own root offset, so __indirect on that start
   * reaches the nested table inside the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoReadObjectRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Slot numbers, not the order of these calls, decide which accessor reads each field. An
    // offset of 0 equals the default given to addOffset, so that field is left out and reads back
    // as null.
    builder.startTable(3);
    JdoReadObjectRequestProto.addTraceID(builder, traceIDOffset);
    JdoReadObjectRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoReadObjectRequestProto.addPath(builder, pathOffset);
    return JdoReadObjectRequestProto.endJdoReadObjectRequestProto(builder);
  }

  public static void startJdoReadObjectRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoReadObjectRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoReadObjectRequestProto get(int j) { return get(new JdoReadObjectRequestProto(), j); }
    public JdoReadObjectRequestProto get(JdoReadObjectRequestProto obj, int j) {  return obj.__assign(JdoReadObjectRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoReadObjectRequest unpack() {
    JdoReadObjectRequest _o = new JdoReadObjectRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoReadObjectRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // Unpacks the nested list into its own object, or stores null when the slot is absent.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }

  public static int pack(FlatBufferBuilder builder, JdoReadObjectRequest _o) {
    // A null request gives offset 0, which a parent table stores as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    {
      if (_o.getExtraOptionsList() != null) {
        // The list goes into its own builder and is finished, so its bytes form a complete buffer
        // that starts with a root offset. createString then copies those bytes into the outer
        // builder as a byte vector.
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
      }
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoReadObjectRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
