/*
 * Converts a storage-policy request between its FlatBuffers encoding and
 * JdoGetStoragePolicyRequest. Reading starts at getRootAsJdoGetStoragePolicyRequestProto, which
 * binds this table view to a buffer. The accessors then look fields up through the vtable, and
 * unpack gathers them into a plain object. Writing goes the other way: pack creates the strings
 * and the nested options buffer first, then createJdoGetStoragePolicyRequestProto opens a
 * three-slot table, stores the offsets and closes it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoGetStoragePolicyRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetStoragePolicyRequestProto getRootAsJdoGetStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJdoGetStoragePolicyRequestProto(_bb, new JdoGetStoragePolicyRequestProto()); }
  /**
   * The root offset is read relative to the buffer's current position, not to byte 0. A buffer
   * positioned at 8 that stores 16 there therefore has its table at 24.
   */
  public static JdoGetStoragePolicyRequestProto getRootAsJdoGetStoragePolicyRequestProto(ByteBuffer _bb, JdoGetStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 is slot 0, the same slot addPath writes. A zero from __offset means the field is
   * missing and yields null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options field is a byte vector holding a separately finished buffer. The root offset at
   * the start of that vector is followed with __indirect to reach the nested table. Absence gives
   * null rather than an empty object.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The same three slots back the path, options and trace ID. The add calls carry explicit slot
    // numbers, so their order here does not decide the layout.
    builder.startTable(3);
    JdoGetStoragePolicyRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetStoragePolicyRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JdoGetStoragePolicyRequestProto.endJdoGetStoragePolicyRequestProto(builder);
  }

  public static void startJdoGetStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * An offset equal to the default 0 is skipped, so passing 0 leaves the options field absent.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetStoragePolicyRequestProto(FlatBufferBuilder builder) {
    // endTable returns this table's offset in the builder. It must still be finished as a root or
    // stored in a parent before the bytes are usable.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetStoragePolicyRequestProto get(int j) { return get(new JdoGetStoragePolicyRequestProto(), j); }
    /**
     * The j-th element stores an offset to its table, and __indirect resolves it.
     */
    public JdoGetStoragePolicyRequestProto get(JdoGetStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetStoragePolicyRequest unpack() {
    JdoGetStoragePolicyRequest _o = new JdoGetStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing options field stays null in the plain object instead of becoming an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetStoragePolicyRequest _o) {
    // A null request yields offset 0, which a parent's addOffset would then leave out.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The extra options are stored as a nested buffer inside a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The nested options are finished in their own builder from the factory, and their bytes are
      // copied into the outer builder as a byte vector. This happens before the outer table
      // starts, because the builder forbids creating objects inside an open table.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoGetStoragePolicyRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
