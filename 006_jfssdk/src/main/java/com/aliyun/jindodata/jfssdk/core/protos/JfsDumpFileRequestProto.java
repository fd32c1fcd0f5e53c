/*
 * Serializes JfsDumpFileRequest as a FlatBuffers table with a path slot and a nested extra-options
 * slot, and converts it back. A reader uses a getRoot method to bind an accessor to a
 * little-endian buffer, then reads each slot through the vtable, getting null for any slot that is
 * absent. pack writes the path string and a separately finished extra-options buffer into the
 * builder before createJfsDumpFileRequestProto starts the table, because a builder can't create
 * objects while a table is open. The nested buffer is kept as a byte string whose leading root
 * offset the reader follows to reach the options table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsDumpFileRequestProto extends Table {
  static public void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  static public JfsDumpFileRequestProto getRootAsJfsDumpFileRequestProto(ByteBuffer _bb) { return getRootAsJfsDumpFileRequestProto(_bb, new JfsDumpFileRequestProto()); }
  /**
   * Setting little-endian order before reading matters because all FlatBuffers offsets are stored
   * little-endian; the root offset is then added to the current position.
   */
  static public JfsDumpFileRequestProto getRootAsJfsDumpFileRequestProto(ByteBuffer _bb, JfsDumpFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsDumpFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset(4) looks up slot 0 in the vtable; an unset path reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector gives the start of the embedded bytes in slot 1, and __indirect adds the root offset
   * stored there to reach the options table inside bb.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsDumpFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset) {
    // Two vtable slots are reserved here; both offsets passed in must have been created before
    // this call.
    builder.startTable(2);
    JfsDumpFileRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JfsDumpFileRequestProto.addPath(builder, pathOffset);
    return JfsDumpFileRequestProto.endJfsDumpFileRequestProto(builder);
  }

  public static void startJfsDumpFileRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * Slot 1 is left out when the offset is 0, so an unset extra-options list unpacks as null.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsDumpFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsDumpFileRequestProto get(int j) { return get(new JfsDumpFileRequestProto(), j); }
    /**
     * Resolves the j-th element's stored offset into a table position, reusing obj to avoid an
     * allocation.
     */
    public JfsDumpFileRequestProto get(JfsDumpFileRequestProto obj, int j) {  return obj.__assign(JfsDumpFileRequestProto.__indirect(__element(j), bb), bb); }
  }

  public com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileRequest unpack() {
    JfsDumpFileRequest _o = new JfsDumpFileRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileRequest _o) {
    final String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    // When slot 1 is missing the unpacked request keeps a null list rather than an empty one.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }

  public static int pack(FlatBufferBuilder builder, com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileRequest _o) {
    if (_o == null) return 0;
    // A null path becomes offset 0 and is left out of the table.
    final int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed into a builder of their own so they form a complete buffer with its
      // own root.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int _extraOptionsListOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // Finishing places the root offset at the front of the nested bytes, where the reader
      // expects it.
      extraOptionsListBuilder.finish(_extraOptionsListOffset);
      ByteBuffer extraOptionsListByteBuf = extraOptionsListBuilder.dataBuffer();
      // The nested bytes are copied into the outer builder as a byte string, so slot 1 can hold a
      // single offset.
      _extraOptionsList = builder.createString(extraOptionsListByteBuf);
    }
    return createJfsDumpFileRequestProto(
        builder,
        _path,
        _extraOptionsList);
  }
}
