/*
 * Maps the request to and from a FlatBuffers table of four slots: a path string, recursive and
 * isSummary booleans, and extra options nested as a finished buffer in a byte vector. Accessors
 * check the vtable and return null or false for absent slots. pack builds the path and the nested
 * bytes first, then createJfsGetFileListRequestProto opens the table. unpack rebuilds a
 * JfsGetFileListRequest.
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
public final class JfsGetFileListRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetFileListRequestProto getRootAsJfsGetFileListRequestProto(ByteBuffer _bb) { return getRootAsJfsGetFileListRequestProto(_bb, new JfsGetFileListRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then adds the root offset stored at its
   * position to that position; position 0 holding 24 puts the table at byte 24.
   */
  public static JfsGetFileListRequestProto getRootAsJfsGetFileListRequestProto(ByteBuffer _bb, JfsGetFileListRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetFileListRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Booleans are stored as one byte; any nonzero byte reads as true and an absent slot reads as
   * false.
   */
  public boolean recursive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes 1 or 0, but only if the slot exists; a request packed with recursive false has no slot,
   * so setting true here returns false and changes nothing.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  public boolean isSummary() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIsSummary(boolean isSummary) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(isSummary ? 1 : 0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The inner buffer's root offset sits at the vector's first byte; __indirect adds it so obj
   * reads the options in place.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetFileListRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      boolean isSummary,
      int extraOptionsListOffset) {
    // The two 4-byte offsets are added before the 1-byte booleans, keeping alignment padding low;
    // each add names its slot, so this order does not affect reading.
    builder.startTable(4);
    JfsGetFileListRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsGetFileListRequestProto.addPath(builder, pathOffset);
    JfsGetFileListRequestProto.addIsSummary(builder, isSummary);
    JfsGetFileListRequestProto.addRecursive(builder, recursive);
    return JfsGetFileListRequestProto.endJfsGetFileListRequestProto(builder);
  }

  public static void startJfsGetFileListRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * false equals the default, so it is skipped unless the builder forces defaults.
   */
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  public static void addIsSummary(FlatBufferBuilder builder, boolean isSummary) { builder.addBoolean(2, isSummary, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  /**
   * The result is an offset that only means something once it is finished as root or stored in a
   * parent table.
   */
  public static int endJfsGetFileListRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetFileListRequestProto get(int j) { return get(new JfsGetFileListRequestProto(), j); }
    public JfsGetFileListRequestProto get(JfsGetFileListRequestProto obj, int j) {  return obj.__assign(JfsGetFileListRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetFileListRequest unpack() {
    JfsGetFileListRequest _o = new JfsGetFileListRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetFileListRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    boolean _oIsSummary = isSummary();
    _o.setIsSummary(_oIsSummary);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetFileListRequest _o) {
    if (_o == null) return 0;
    // A null path becomes offset 0, dropped as the default and read back as null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Nothing may be written while a table is open, so the options are finished in a separate
      // builder up front and their bytes copied in as a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsGetFileListRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _o.getIsSummary(),
      _extraOptionsList);
  }
}
