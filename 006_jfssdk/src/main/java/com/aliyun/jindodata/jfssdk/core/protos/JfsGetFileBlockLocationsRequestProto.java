/*
 * Maps the request to and from a FlatBuffers table of four slots: a path string, start and len
 * longs, and extra options kept as a separately finished buffer inside a byte vector. Each
 * accessor looks up its slot in the vtable and falls back to null or 0 when the slot is absent.
 * pack writes the string and the nested bytes first, then
 * createJfsGetFileBlockLocationsRequestProto opens the table and adds the fields. unpack copies
 * them back into a JfsGetFileBlockLocationsRequest.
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
public final class JfsGetFileBlockLocationsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetFileBlockLocationsRequestProto getRootAsJfsGetFileBlockLocationsRequestProto(ByteBuffer _bb) { return getRootAsJfsGetFileBlockLocationsRequestProto(_bb, new JfsGetFileBlockLocationsRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then adds the root offset stored at its
   * position to that position; position 0 holding 16 puts the table at byte 16.
   */
  public static JfsGetFileBlockLocationsRequestProto getRootAsJfsGetFileBlockLocationsRequestProto(ByteBuffer _bb, JfsGetFileBlockLocationsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetFileBlockLocationsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * If pack was given 0, the builder skips the field as equal to its default, so the slot stays
   * absent and 0L comes back.
   */
  public long start() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Writes in place only if the slot exists; a request packed with start 0 has no slot, so this
   * returns false.
   */
  public boolean mutateStart(long start) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, start); return true; } else { return false; } }
  public long len() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLen(long len) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, len); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector(o) gives the first byte of the nested buffer and __indirect adds the root offset
   * stored there, so obj reads the inner table inside the same outer buffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetFileBlockLocationsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long start,
      long len,
      int extraOptionsListOffset) {
    // Longs go in before the 4-byte offsets, which keeps alignment padding low; each add names its
    // own slot index, so call order does not change where a field is read.
    builder.startTable(4);
    JfsGetFileBlockLocationsRequestProto.addLen(builder, len);
    JfsGetFileBlockLocationsRequestProto.addStart(builder, start);
    JfsGetFileBlockLocationsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsGetFileBlockLocationsRequestProto.addPath(builder, pathOffset);
    return JfsGetFileBlockLocationsRequestProto.endJfsGetFileBlockLocationsRequestProto(builder);
  }

  public static void startJfsGetFileBlockLocationsRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * An offset of 0 matches the default and is not stored, which is how a null path ends up absent.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addStart(FlatBufferBuilder builder, long start) { builder.addLong(1, start, 0L); }
  public static void addLen(FlatBufferBuilder builder, long len) { builder.addLong(2, len, 0L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJfsGetFileBlockLocationsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetFileBlockLocationsRequestProto get(int j) { return get(new JfsGetFileBlockLocationsRequestProto(), j); }
    public JfsGetFileBlockLocationsRequestProto get(JfsGetFileBlockLocationsRequestProto obj, int j) {  return obj.__assign(JfsGetFileBlockLocationsRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetFileBlockLocationsRequest unpack() {
    JfsGetFileBlockLocationsRequest _o = new JfsGetFileBlockLocationsRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetFileBlockLocationsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oStart = start();
    _o.setStart(_oStart);
    long _oLen = len();
    _o.setLen(_oLen);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetFileBlockLocationsRequest _o) {
    if (_o == null) return 0;
    // Strings and vectors have to be written before a table is started, so both are built here,
    // ahead of the call that opens the table.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are finished as a standalone buffer in their own builder, and those bytes are
      // copied in as a byte vector, the layout extraOptionsListAsJfsExtraOptionsList expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsGetFileBlockLocationsRequestProto(
      builder,
      _path,
      _o.getStart(),
      _o.getLen(),
      _extraOptionsList);
  }
}
