/*
 * Maps JdoCacheRequest to and from a three-slot FlatBuffers table. Slot 0 holds the path string,
 * slot 1 the recursive flag, and slot 2 the bytes of a separately built JdoExtraOptionsListProto
 * buffer. Readers wrap an existing ByteBuffer through getRootAsJdoCacheRequestProto and decode
 * fields on each accessor call; unpack copies them all into a new JdoCacheRequest. Writers call
 * pack, which creates every string and nested buffer first and then opens the table with
 * createJdoCacheRequestProto.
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
public final class JdoCacheRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCacheRequestProto getRootAsJdoCacheRequestProto(ByteBuffer _bb) { return getRootAsJdoCacheRequestProto(_bb, new JdoCacheRequestProto()); }
  /**
   * Reorders the buffer to little-endian as a side effect, then adds the int found at position()
   * to position() to locate the root table.
   */
  public static JdoCacheRequestProto getRootAsJdoCacheRequestProto(ByteBuffer _bb, JdoCacheRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCacheRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Each call decodes a new String from the bytes at the field's offset. An absent slot (vtable
   * offset 4) gives null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public boolean recursive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateRecursive(boolean recursive) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive?1:0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Returns the nested options table by following the root offset stored at the start of the
   * slot-2 byte string. obj is reused, so a second call with the same obj overwrites the first
   * view.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoCacheRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      int extraOptionsListOffset) {
    // 3 is the slot count, which sets how many entries this table's vtable can hold.
    builder.startTable(3);
    JdoCacheRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoCacheRequestProto.addPath(builder, pathOffset);
    JdoCacheRequestProto.addRecursive(builder, recursive);
    return JdoCacheRequestProto.endJdoCacheRequestProto(builder);
  }

  public static void startJdoCacheRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoCacheRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCacheRequestProto get(int j) { return get(new JdoCacheRequestProto(), j); }
    /**
     * Follows the per-element offset at index j to its table, reusing obj. The one-argument get
     * allocates a fresh reader on each call.
     */
    public JdoCacheRequestProto get(JdoCacheRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoCacheRequest unpack() {
    JdoCacheRequest _o = new JdoCacheRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoCacheRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoCacheRequest _o) {
    // A null request packs to offset 0, which a parent table stores as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The nested buffer is stored here as a byte string, so this step must run before
      // createJdoCacheRequestProto starts the table.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoCacheRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _extraOptionsList);
  }
}
