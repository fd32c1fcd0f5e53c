/*
 * Reads and writes a disallow-snapshot request as a FlatBuffers table with three fields: path, a
 * nested extra-options buffer and traceID. Field readers look up each field through the vtable and
 * decode it on demand. pack writes the strings and the nested buffer, then adds their offsets
 * inside one table, while unpack copies the fields into a JdoDisallowSnapshotRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDisallowSnapshotRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDisallowSnapshotRequestProto getRootAsJdoDisallowSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoDisallowSnapshotRequestProto(_bb, new JdoDisallowSnapshotRequestProto()); }
  /**
   * Reorders the given buffer to little-endian and adds the stored root offset to its current
   * position to find the table.
   */
  public static JdoDisallowSnapshotRequestProto getRootAsJdoDisallowSnapshotRequestProto(ByteBuffer _bb, JdoDisallowSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDisallowSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots follow 4 + 2n for field n: path 4, extraOptionsList 6, traceID 8. A zero offset means
   * the field is absent, so the method returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the path's UTF-8 bytes without decoding them, or null when absent; the 1 is the byte
   * size of each element.
   */
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field's bytes form a finished nested buffer, and __indirect follows its leading root
   * offset to the options table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoDisallowSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Offsets are added in the reverse of their field order, and all of them must have been
    // created before startTable.
    builder.startTable(3);
    JdoDisallowSnapshotRequestProto.addTraceID(builder, traceIDOffset);
    JdoDisallowSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoDisallowSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoDisallowSnapshotRequestProto.endJdoDisallowSnapshotRequestProto(builder);
  }

  public static void startJdoDisallowSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A zero offset matches the default and is skipped, leaving the options field absent.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoDisallowSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    /**
     * Reuses obj when it is given; otherwise it allocates a new reader for each element read.
     */
    public JdoDisallowSnapshotRequestProto get(int j) { return get(new JdoDisallowSnapshotRequestProto(), j); }
    public JdoDisallowSnapshotRequestProto get(JdoDisallowSnapshotRequestProto obj, int j) {  return obj.__assign(JdoDisallowSnapshotRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoDisallowSnapshotRequest unpack() {
    JdoDisallowSnapshotRequest _o = new JdoDisallowSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Sets every field of _o from the buffer, using null for absent ones, and unpacks the options
   * recursively.
   */
  public void unpackTo(JdoDisallowSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  /**
   * Returns 0 when the request is null; a zero offset stands for an absent child.
   */
  public static int pack(FlatBufferBuilder builder, JdoDisallowSnapshotRequest _o) {
    if (_o == null) return 0;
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
    return createJdoDisallowSnapshotRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
