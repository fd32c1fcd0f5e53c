/*
 * Reads and writes the FlatBuffers table form of JfsCheckStoragePolicyRequest. The table has three
 * slots: a path string, a byte vector holding a finished nested JfsExtraOptionsListProto buffer,
 * and a trace ID string. pack creates all three vectors first, then opens the table and adds their
 * offsets. unpackTo reads each slot back, using null for any slot that is absent. A view reads
 * straight from the shared ByteBuffer at bb_pos, and __assign lets one view be reused across
 * tables.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsCheckStoragePolicyRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsCheckStoragePolicyRequestProto getRootAsJfsCheckStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJfsCheckStoragePolicyRequestProto(_bb, new JfsCheckStoragePolicyRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the root offset at the current
   * position relative to that position. For example, position 8 with a stored 16 puts the table at
   * byte 24.
   */
  public static JfsCheckStoragePolicyRequestProto getRootAsJfsCheckStoragePolicyRequestProto(ByteBuffer _bb, JfsCheckStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsCheckStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets follow 4 + 2 × slot: path is at 4, extra options at 6 and trace ID at 8.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * The bytes here are a nested finished JfsExtraOptionsListProto buffer, not readable text.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The nested bytes begin with their own root offset, and __indirect follows it to the nested
   * table. Returns null when slot 1 is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Slot 2. It reads back as null when pack was given a null trace ID.
   */
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJfsCheckStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset,
      int traceIDOffset) {
    // Three slots, and all three values are 4-byte offsets. Any offset of 0 is skipped because it
    // equals the default, which leaves that slot absent.
    builder.startTable(3);
    JfsCheckStoragePolicyRequestProto.addTraceID(builder, traceIDOffset);
    JfsCheckStoragePolicyRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JfsCheckStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JfsCheckStoragePolicyRequestProto.endJfsCheckStoragePolicyRequestProto(builder);
  }

  public static void startJfsCheckStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJfsCheckStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsCheckStoragePolicyRequestProto get(int j) { return get(new JfsCheckStoragePolicyRequestProto(), j); }
    /**
     * get(j) follows the offset of the j-th element of a vector of these tables and reuses obj as
     * the view.
     */
    public JfsCheckStoragePolicyRequestProto get(JfsCheckStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsCheckStoragePolicyRequest unpack() {
    JfsCheckStoragePolicyRequest _o = new JfsCheckStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  
  /**
   * Every field of the target is overwritten, so an absent slot clears it to null rather than
   * keeping an earlier value.
   */
  public void unpackTo(JfsCheckStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }

  public static int pack(FlatBufferBuilder builder, JfsCheckStoragePolicyRequest _o) {
    // A null request yields offset 0, which an enclosing offset field treats as absent.
    if (_o == null)
      return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Built in a separate builder and finished so the nested bytes carry their own root offset.
      // Reading back through extraOptionsListAsJfsExtraOptionsList expects this.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Created before the table opens, like the path and the nested list, because vectors cannot be
    // created while a table is open.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJfsCheckStoragePolicyRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
