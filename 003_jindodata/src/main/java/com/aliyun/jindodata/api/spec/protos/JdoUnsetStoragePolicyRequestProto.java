/*
 * Encodes the unset-storage-policy request as a three-field FlatBuffers table and converts it to
 * and from JdoUnsetStoragePolicyRequest. A reader calls getRootAsJdoUnsetStoragePolicyRequestProto
 * and then the field accessors, each returning null when its slot is missing. A writer calls pack,
 * which creates the string and nested-buffer offsets before
 * createJdoUnsetStoragePolicyRequestProto opens and closes the table. Every field is an offset, so
 * 0 means absent on both sides.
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
public final class JdoUnsetStoragePolicyRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoUnsetStoragePolicyRequestProto getRootAsJdoUnsetStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJdoUnsetStoragePolicyRequestProto(_bb, new JdoUnsetStoragePolicyRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian and resolves the root offset relative to the
   * current position. For position 8 and a stored offset of 20, the table starts at byte 28.
   */
  public static JdoUnsetStoragePolicyRequestProto getRootAsJdoUnsetStoragePolicyRequestProto(ByteBuffer _bb, JdoUnsetStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoUnsetStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable offset 4, slot 1 at 6, and slot 2 at 8. A field added with offset 0 is
   * never written, so it reads back here as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Treats the stored bytes as a finished options buffer and follows its root offset to the inner
   * table. Returns null without allocating a result when slot 1 is missing.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoUnsetStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset,
      int trace_idOffset) {
    // All three offsets must be created before this call, because the builder rejects string
    // creation while a table is open.
    builder.startTable(3);
    JdoUnsetStoragePolicyRequestProto.addTraceID(builder, trace_idOffset);
    JdoUnsetStoragePolicyRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoUnsetStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JdoUnsetStoragePolicyRequestProto.endJdoUnsetStoragePolicyRequestProto(builder);
  }

  public static void startJdoUnsetStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * The default of 0 makes a null path, packed as offset 0, leave this slot empty.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoUnsetStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoUnsetStoragePolicyRequestProto get(int j) { return get(new JdoUnsetStoragePolicyRequestProto(), j); }
    public JdoUnsetStoragePolicyRequestProto get(JdoUnsetStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoUnsetStoragePolicyRequest unpack() {
    JdoUnsetStoragePolicyRequest _o = new JdoUnsetStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * A missing options slot yields null rather than an empty list, so the plain object keeps the
   * absent and present cases apart.
   */
  public void unpackTo(JdoUnsetStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoUnsetStoragePolicyRequest _o) {
    // A null request gives offset 0, which a parent table would store as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packs the options in a separate builder and finishes it there, so the copied bytes carry
      // their own root offset for the reader to follow.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoUnsetStoragePolicyRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
