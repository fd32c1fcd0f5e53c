/*
 * Reads and writes the allow-snapshot request as a FlatBuffers table with three slots: path,
 * nested extra options and trace id. To write, pack first creates each string and the nested
 * options buffer. Then createJdoAllowSnapshotRequestProto opens the table, adds the three offsets,
 * closes it and returns the table offset for the caller to finish. To read,
 * getRootAsJdoAllowSnapshotRequestProto places a view on a finished buffer, the accessors look up
 * each slot, and unpack copies them into a JdoAllowSnapshotRequest. Any slot that was not written
 * reads back as null.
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
 * 请求配置
 */
public final class JdoAllowSnapshotRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoAllowSnapshotRequestProto getRootAsJdoAllowSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoAllowSnapshotRequestProto(_bb, new JdoAllowSnapshotRequestProto()); }
  /**
   * Sets little-endian order, which FlatBuffers data uses, then reads the int at the current
   * position as the root offset relative to that position; with position 0 and a stored 12, the
   * table starts at byte 12.
   */
  public static JdoAllowSnapshotRequestProto getRootAsJdoAllowSnapshotRequestProto(ByteBuffer _bb, JdoAllowSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoAllowSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * 做Snapshot的路径
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the path's raw UTF-8 bytes without decoding them; 1 is the byte size of each element.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * 预留字段
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options bytes hold a separately finished FlatBuffer, so __vector points at their start and
   * __indirect follows that buffer's own root offset to the nested table; returns null when slot 6
   * is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * trace id
   */
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoAllowSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The count 3 must cover the vtable offsets 4, 6 and 8 used by the readers, with slot n at 4 +
    // 2n; the add order does not matter because each add names its slot.
    builder.startTable(3);
    JdoAllowSnapshotRequestProto.addTraceID(builder, traceIDOffset);
    JdoAllowSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoAllowSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoAllowSnapshotRequestProto.endJdoAllowSnapshotRequestProto(builder);
  }

  public static void startJdoAllowSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * With a default of 0, a zero offset coming from a null field is not stored, so the slot stays
   * absent and path() returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoAllowSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoAllowSnapshotRequestProto get(int j) { return get(new JdoAllowSnapshotRequestProto(), j); }
    public JdoAllowSnapshotRequestProto get(JdoAllowSnapshotRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoAllowSnapshotRequest unpack() {
    JdoAllowSnapshotRequest _o = new JdoAllowSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoAllowSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoAllowSnapshotRequest _o) {
    if (_o == null) return 0;
    // Every string and the nested buffer are created before the table is started, because a
    // FlatBuffers builder cannot create objects while a table is open.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed and finished in a builder from FlatBufferBuilderFactory, so their
      // bytes carry their own root offset. They are then copied here as a byte vector, which
      // extraOptionsListAsJdoExtraOptionsList reads back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoAllowSnapshotRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
