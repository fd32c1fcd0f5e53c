/*
 * Converts a create-store-system request between JfsCreateStoreSystemRequest and a FlatBuffers
 * table. On the writing side, pack first builds the strings and the nested extra-options buffer.
 * It then calls createJfsCreateStoreSystemRequestProto, which opens the table, adds the three
 * offsets and closes it. On the reading side, getRootAsJfsCreateStoreSystemRequestProto points
 * this view at the root table, and unpack or unpackTo copy each slot back into a new or given
 * object. The view keeps the ByteBuffer it was assigned and reads from it on every accessor call,
 * so that buffer must stay unchanged while the view is in use.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Read view over a create-store-system request table. Option, extra options and trace ID sit in
 * slots 0 to 2 and map to JfsCreateStoreSystemRequest.
 */
public final class JfsCreateStoreSystemRequestProto extends Table {
  /**
   * Call once to check that the linked FlatBuffers runtime carries the 2.0.0 version marker this
   * class relies on.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsCreateStoreSystemRequestProto getRootAsJfsCreateStoreSystemRequestProto(ByteBuffer _bb) { return getRootAsJfsCreateStoreSystemRequestProto(_bb, new JfsCreateStoreSystemRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian order, then reads the root offset stored at its
   * current position. For example, position 0 holding 16 puts the table at byte 16. The passed
   * object is repointed, so any earlier view held through it now reads this buffer.
   */
  public static JfsCreateStoreSystemRequestProto getRootAsJfsCreateStoreSystemRequestProto(ByteBuffer _bb, JfsCreateStoreSystemRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsCreateStoreSystemRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 (offset = 4 + 2 × slot). When __offset returns 0 the slot is absent,
   * and the accessor returns null rather than an empty string.
   */
  public String option() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer optionAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer optionInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector gives the first byte of slot 1's data, and __indirect follows the root offset stored
   * there, so the returned view reads the inner table in place. Returns null when slot 1 is
   * absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJfsCreateStoreSystemRequestProto(FlatBufferBuilder builder,
      int optionOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Each add call names its slot, so adding in reverse order still puts option in slot 0, extra
    // options in 1 and trace ID in 2. An offset of 0 equals the default and is not written,
    // leaving that slot absent.
    builder.startTable(3);
    JfsCreateStoreSystemRequestProto.addTraceID(builder, traceIDOffset);
    JfsCreateStoreSystemRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsCreateStoreSystemRequestProto.addOption(builder, optionOffset);
    return JfsCreateStoreSystemRequestProto.endJfsCreateStoreSystemRequestProto(builder);
  }

  /**
   * For building by hand, call this, then the add methods, then
   * endJfsCreateStoreSystemRequestProto. Every string passed to the add methods must already be
   * created, because the builder cannot create objects while a table is open.
   */
  public static void startJfsCreateStoreSystemRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addOption(FlatBufferBuilder builder, int optionOffset) { builder.addOffset(0, optionOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJfsCreateStoreSystemRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a FlatBuffers vector whose elements are offsets to these tables.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsCreateStoreSystemRequestProto get(int j) { return get(new JfsCreateStoreSystemRequestProto(), j); }
    /**
     * __element(j) locates entry j, and __indirect follows its stored offset to the table. Passing
     * obj reuses it instead of allocating a new view.
     */
    public JfsCreateStoreSystemRequestProto get(JfsCreateStoreSystemRequestProto obj, int j) {  return obj.__assign(JfsCreateStoreSystemRequestProto.__indirect(__element(j), bb), bb); }
  }
  /**
   * Allocates a new request and fills it from this table through unpackTo.
   */
  public JfsCreateStoreSystemRequest unpack() {
    JfsCreateStoreSystemRequest _o = new JfsCreateStoreSystemRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent string slots become null, and an absent extra-options slot becomes null rather than an
   * empty list, so null fields come back as null after a pack.
   */
  public void unpackTo(JfsCreateStoreSystemRequest _o) {
    String _oOption = option();
    _o.setOption(_oOption);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JfsCreateStoreSystemRequest _o) {
    // A null request yields 0, the same value that marks an absent field in a parent table.
    if (_o == null) return 0;
    // Strings are written before createJfsCreateStoreSystemRequestProto starts the table, as the
    // builder requires. Null fields keep offset 0 and so stay absent.
    int _option = _o.getOption() == null ? 0 :
      builder.createString(_o.getOption());
    int _extraOptionsList = 0;
    // extra options are stored as a nested buffer inside a string field
    if(_o.getExtraOptionsList() != null) {
      // The list is packed and finished in its own builder, which puts its root offset at the
      // front of the bytes. extraOptionsListAsJfsExtraOptionsList follows that leading offset when
      // reading.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the finished inner bytes into this builder as a byte vector that fills
      // slot 1.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 :
      builder.createString(_o.getTraceID());
    return createJfsCreateStoreSystemRequestProto(
      builder,
      _option,
      _extraOptionsList,
      _traceID);
  }
}
