/*
 * Converts a directory-statistics request, a path with an optional extra-options list, between
 * JfsGetDirectoryStatsRequest and a two-field flat binary table. Building goes through pack, which
 * creates the path string and the nested list bytes before opening the table. Reading starts at
 * getRootAs and fetches fields by vtable slot on demand, and unpack copies them into a new plain
 * object.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsGetDirectoryStatsRequestProto extends Table {
public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
public static JfsGetDirectoryStatsRequestProto getRootAsJfsGetDirectoryStatsRequestProto(ByteBuffer _bb) { return getRootAsJfsGetDirectoryStatsRequestProto(_bb, new JfsGetDirectoryStatsRequestProto()); }
/**
 * Forces little-endian order on the passed buffer, then treats the int at its position as the root
 * table offset relative to that position. A non-zero position, such as a frame inside a bigger
 * buffer, is therefore allowed.
 */
public static JfsGetDirectoryStatsRequestProto getRootAsJfsGetDirectoryStatsRequestProto(ByteBuffer _bb, JfsGetDirectoryStatsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
public JfsGetDirectoryStatsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

/**
 * Slot 4 is field 0, the path, and slot 6 is field 1, the options list. A slot of 0 means the
 * field was not written, so a null path at pack time comes back as null here.
 */
public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
/**
 * The slot holds a whole finished buffer stored as bytes. __vector(o) locates its first byte and
 * __indirect follows the root offset found there, so the returned view shares this buffer rather
 * than copying it.
 */
public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

public static int createJfsGetDirectoryStatsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset) {
    // The table must not be started until every offset passed in exists, because the builder
    // cannot create nested values inside an open table.
    builder.startTable(2);
    JfsGetDirectoryStatsRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JfsGetDirectoryStatsRequestProto.addPath(builder, pathOffset);
    return JfsGetDirectoryStatsRequestProto.endJfsGetDirectoryStatsRequestProto(builder);
  }

  public static void startJfsGetDirectoryStatsRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsGetDirectoryStatsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetDirectoryStatsRequestProto get(int j) { return get(new JfsGetDirectoryStatsRequestProto(), j); }
    public JfsGetDirectoryStatsRequestProto get(JfsGetDirectoryStatsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsGetDirectoryStatsRequest unpack() {
    JfsGetDirectoryStatsRequest _o = new JfsGetDirectoryStatsRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetDirectoryStatsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(
      FlatBufferBuilder builder,
      JfsGetDirectoryStatsRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    {
      if (_o.getExtraOptionsList() != null) {
        // A second builder packs and finishes the options list alone, giving bytes that begin with
        // their own root offset. createString copies them into the outer builder as a byte vector,
        // which the typed accessor later reopens in place.
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
      }
    }
    return createJfsGetDirectoryStatsRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
