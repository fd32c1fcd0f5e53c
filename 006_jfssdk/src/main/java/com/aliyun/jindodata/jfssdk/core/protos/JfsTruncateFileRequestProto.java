/*
 * Reads and writes a truncate request in FlatBuffers form and converts it to and from the plain
 * JfsTruncateFileRequest object. The request holds a path string, a 64-bit size and a nested
 * extra-options list. Readers bind to a buffer through getRootAsJfsTruncateFileRequestProto or
 * __assign, then look each field up by vtable slot, getting null or 0 when a field is absent. pack
 * creates the path string and the nested options bytes before createJfsTruncateFileRequestProto
 * opens the table, since the builder cannot start one object while another is open.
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
public final class JfsTruncateFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsTruncateFileRequestProto getRootAsJfsTruncateFileRequestProto(ByteBuffer _bb) { return getRootAsJfsTruncateFileRequestProto(_bb, new JfsTruncateFileRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, reads the 32-bit root offset stored at its current
   * position and adds that position to it; a buffer at position 16 holding 12 binds the table at
   * 28.
   */
  public static JfsTruncateFileRequestProto getRootAsJfsTruncateFileRequestProto(ByteBuffer _bb, JfsTruncateFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsTruncateFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public long size() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSize(long size) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The options slot holds a byte string that is a whole finished buffer: __vector gives the start
   * of those bytes and __indirect follows the root offset at their head to the nested table.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsTruncateFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long size,
      int extraOptionsListOffset) {
    builder.startTable(3);
    JfsTruncateFileRequestProto.addSize(builder, size);
    JfsTruncateFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsTruncateFileRequestProto.addPath(builder, pathOffset);
    return JfsTruncateFileRequestProto.endJfsTruncateFileRequestProto(builder);
  }

  public static void startJfsTruncateFileRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset of 0, which pack passes for a null path or null options, equals the default, so the
   * slot is left out and reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A size of 0 equals the default and is not written unless the builder forces defaults, so it
   * reads back as 0 from the fallback and mutateSize then returns false.
   */
  public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(1, size, 0L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsTruncateFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsTruncateFileRequestProto get(int j) { return get(new JfsTruncateFileRequestProto(), j); }
    public JfsTruncateFileRequestProto get(JfsTruncateFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsTruncateFileRequest unpack() {
    JfsTruncateFileRequest _o = new JfsTruncateFileRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsTruncateFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oSize = size();
    _o.setSize(_oSize);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsTruncateFileRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList =0;
    if(_o.getExtraOptionsList() != null) {
      // The options are packed in a separate builder and finished, and that complete buffer is
      // copied in as a byte string, which extraOptionsListAsJfsExtraOptionsList later reads back
      // as a nested buffer.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      java.nio.ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJfsTruncateFileRequestProto(
      builder,
      _path,
      _o.getSize(),
      _extraOptionsList);
  }
}
