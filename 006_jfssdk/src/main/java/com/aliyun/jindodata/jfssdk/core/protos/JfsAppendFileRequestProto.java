/*
 * Reads and writes the FlatBuffers table form of JfsAppendFileRequest. The table has two slots:
 * the path string in slot 0, and in slot 1 a byte vector holding a separately finished
 * JfsExtraOptionsListProto buffer. pack creates the path string and the nested buffer before it
 * opens the table, because the builder cannot create vectors inside an open table. unpackTo sets
 * the path and extra options on the target, using null for any absent slot, and leaves the
 * target's other fields as they are.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsAppendFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsAppendFileRequestProto getRootAsJfsAppendFileRequestProto(ByteBuffer _bb) { return getRootAsJfsAppendFileRequestProto(_bb, new JfsAppendFileRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the root offset stored at the
   * buffer's position to that position to find the table.
   */
  public static JfsAppendFileRequestProto getRootAsJfsAppendFileRequestProto(ByteBuffer _bb, JfsAppendFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsAppendFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0. Returns null if pack was given a null path.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable offset 6 is slot 1. Its bytes are a finished nested buffer, so
   * extraOptionsListAsJfsExtraOptionsList is the way to read it as a table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Follows the root offset at the start of the nested bytes to the table inside the same buffer.
   * Returns null when the slot is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsAppendFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset) {
    // Two slots, and both values are 4-byte offsets. Any offset of 0 is skipped because it equals
    // the default, which leaves that slot absent.
    builder.startTable(2);
    JfsAppendFileRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JfsAppendFileRequestProto.addPath(builder, pathOffset);
    return JfsAppendFileRequestProto.endJfsAppendFileRequestProto(builder);
  }

  public static void startJfsAppendFileRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsAppendFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public final static class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsAppendFileRequestProto get(int j) { return get(new JfsAppendFileRequestProto(), j); }
    /**
     * get(j) follows the offset of the j-th element to its table and reuses obj as the view.
     */
    public JfsAppendFileRequestProto get(JfsAppendFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsAppendFileRequest unpack() {
    JfsAppendFileRequest _o = new JfsAppendFileRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each field set here is overwritten, so an absent slot clears it to null rather than keeping an
   * earlier value.
   */
  public void unpackTo(JfsAppendFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsAppendFileRequest _o) {
    // A null request yields offset 0, which an enclosing offset field treats as absent.
    if (_o == null) return 0;
    // The path string must be created before the table is opened. A null path gives 0 and leaves
    // slot 0 absent.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extra_options_list = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = com.aliyun.jindodata.fb.FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.jfssdk.core.protos.JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished nested buffer is copied in as a byte vector. Its first four bytes carry the
      // root offset that extraOptionsListAsJfsExtraOptionsList follows.
      _extra_options_list = builder.createString(extraOptionsListBuffer);
    }
    return createJfsAppendFileRequestProto(
      builder,
      _path,
      _extra_options_list);
  }
}
