/*
 * Reads and writes a two-field binary table: a path string in field 0, and in field 1 a byte
 * string holding a separately finished nested buffer of extra options. Readers call getRootAs...
 * to place a view on a buffer and then use the accessors, or call unpack to copy both fields into
 * a JfsGetFileStatusExtRequest. pack creates the path string and the nested option bytes first,
 * then builds the table through create, since child offsets have to exist before a table is
 * started.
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
public final class JfsGetFileStatusExtRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetFileStatusExtRequestProto getRootAsJfsGetFileStatusExtRequestProto(ByteBuffer _bb) { return getRootAsJfsGetFileStatusExtRequestProto(_bb, new JfsGetFileStatusExtRequestProto()); }
  /**
   * The root table starts at the little-endian int found at the buffer's position plus that
   * position. A position of 8 holding 16 puts the table at byte 24.
   */
  public static JfsGetFileStatusExtRequestProto getRootAsJfsGetFileStatusExtRequestProto(ByteBuffer _bb, JfsGetFileStatusExtRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetFileStatusExtRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0. Null means the path was never written, for example when it was null at pack
   * time.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field 1 (slot = 4 + 2 × index). This returns the nested options bytes decoded as
   * text, or null when the field is absent.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Follows the stored bytes to the nested buffer's root offset. It returns a view over the same
   * outer buffer, or null when field 1 is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetFileStatusExtRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    builder.startTable(2);
    // Each add call names its slot explicitly, so the order of these two calls does not change
    // which field readers find where.
    JfsGetFileStatusExtRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsGetFileStatusExtRequestProto.addPath(builder, pathOffset);
    return JfsGetFileStatusExtRequestProto.endJfsGetFileStatusExtRequestProto(builder);
  }

  public static void startJfsGetFileStatusExtRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 equals the default and is not written, which is how a null path or null options
   * list is encoded.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsGetFileStatusExtRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetFileStatusExtRequestProto get(int j) { return get(new JfsGetFileStatusExtRequestProto(), j); }
    public JfsGetFileStatusExtRequestProto get(JfsGetFileStatusExtRequestProto obj, int j) {  return obj.__assign(JfsGetFileStatusExtRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetFileStatusExtRequest unpack() {
    JfsGetFileStatusExtRequest _o = new JfsGetFileStatusExtRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetFileStatusExtRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetFileStatusExtRequest _o) {
    if (_o == null) return 0;
    // A null path gives offset 0, so the field is omitted and path() returns null after a round
    // trip.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are finished in a fresh builder so they form a standalone buffer. Its bytes
      // are then copied into the outer builder as a byte string.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsGetFileStatusExtRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
