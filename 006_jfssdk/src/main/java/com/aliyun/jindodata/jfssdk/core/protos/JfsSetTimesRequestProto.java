/*
 * Reads and writes a set-times request in FlatBuffers form: a path, access and modification times
 * as longs, and a nested extra-options message. getRootAsJfsSetTimesRequestProto places an
 * accessor for reading, and unpack copies the fields into a JfsSetTimesRequest. pack writes the
 * path and nested message first, then createJfsSetTimesRequestProto writes the table. Both times
 * default to -1 on read and on write.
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
public final class JfsSetTimesRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSetTimesRequestProto getRootAsJfsSetTimesRequestProto(ByteBuffer _bb) { return getRootAsJfsSetTimesRequestProto(_bb, new JfsSetTimesRequestProto()); }
  public static JfsSetTimesRequestProto getRootAsJfsSetTimesRequestProto(ByteBuffer _bb, JfsSetTimesRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsSetTimesRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * A missing time reads as -1, not 0. A time of 0 is stored explicitly, while -1 cannot be told
   * apart from unset.
   */
  public long atime() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  /**
   * Returns false without writing when the time was packed as -1, because the builder left that
   * field out.
   */
  public boolean mutateAtime(long atime) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public long mtime() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  public boolean mutateMtime(long mtime) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The field holds a separately finished buffer as bytes; __vector locates them and __indirect
   * follows that inner buffer's root offset.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsSetTimesRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long atime,
      long mtime,
      int extraOptionsListOffset) {
    builder.startTable(4);
    // The two 8-byte times go in before the 4-byte offsets, so the builder needs less padding to
    // align them.
    JfsSetTimesRequestProto.addMtime(builder, mtime);
    JfsSetTimesRequestProto.addAtime(builder, atime);
    JfsSetTimesRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsSetTimesRequestProto.addPath(builder, pathOffset);
    return JfsSetTimesRequestProto.endJfsSetTimesRequestProto(builder);
  }

  public static void startJfsSetTimesRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * The -1L default means a time of -1 is skipped. With the 4 + 2n slot mapping, slot 1 matches
   * what atime() reads at 6.
   */
  public static void addAtime(FlatBufferBuilder builder, long atime) { builder.addLong(1, atime, -1L); }
  public static void addMtime(FlatBufferBuilder builder, long mtime) { builder.addLong(2, mtime, -1L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJfsSetTimesRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSetTimesRequestProto get(int j) { return get(new JfsSetTimesRequestProto(), j); }
    /**
     * Element j stores an offset to a table; __indirect resolves it to the table's absolute
     * position.
     */
    public JfsSetTimesRequestProto get(JfsSetTimesRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsSetTimesRequest unpack() {
    JfsSetTimesRequest _o = new JfsSetTimesRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsSetTimesRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oAtime = atime();
    _o.setAtime(_oAtime);
    long _oMtime = mtime();
    _o.setMtime(_oMtime);
    // Sets null when no extra options were written; otherwise the nested buffer is decoded into a
    // fresh object.
    _o.setExtraOptionsList(extraOptionsListAsJfsExtraOptionsList() != null ? extraOptionsListAsJfsExtraOptionsList().unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsSetTimesRequest _o) {
    if (_o == null) return 0;
    // A null path becomes offset 0, which the table omits and path() later reads back as null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (null != _o.getExtraOptionsList()) {
      // Built in a separate builder and finished, so the copied bytes form a standalone buffer
      // that extraOptionsListAsJfsExtraOptionsList can read from its own root.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Runs only after all child objects are written, because no other object may be created while
    // the table is open.
    return createJfsSetTimesRequestProto(
      builder,
      _path,
      _o.getAtime(),
      _o.getMtime(),
      _extraOptionsList);
  }
}
