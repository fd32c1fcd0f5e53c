/*
 * Reads and writes a three-field FlatBuffers table (an int cap, a path string and an extra-options
 * list) and converts it to and from JfsHasCapOfRequest. The extra-options list is not an inline
 * sub-table: pack serializes it in its own builder and stores the finished bytes as a byte vector.
 * extraOptionsListAsJfsExtraOptionsList reads those bytes back as a nested root. Readers bind to a
 * buffer through getRootAsJfsHasCapOfRequestProto, and unpack copies every field into a fresh
 * request object.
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
public final class JfsHasCapOfRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsHasCapOfRequestProto getRootAsJfsHasCapOfRequestProto(ByteBuffer _bb) { return getRootAsJfsHasCapOfRequestProto(_bb, new JfsHasCapOfRequestProto()); }
  public static JfsHasCapOfRequestProto getRootAsJfsHasCapOfRequestProto(ByteBuffer _bb, JfsHasCapOfRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsHasCapOfRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * When cap was packed as 0 it matches the default and is left out of the table, so this returns
   * 0 either way.
   */
  public int cap() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites cap in place only if it is stored; for a table packed with cap 0 the field is
   * absent, and this returns false without changing anything.
   */
  public boolean mutateCap(int cap) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, cap); return true; } else { return false; } }
  public String path() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Slot 2 holds the raw bytes of a separately finished buffer. __vector gives the start of those
   * bytes, and __indirect follows the root offset stored there to reach the nested table, which
   * shares this accessor's ByteBuffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsHasCapOfRequestProto(FlatBufferBuilder builder,
      int cap,
      int pathOffset,
      int extraOptionsListOffset) {
    // The slot number in each add call fixes the layout, so the order of these calls does not
    // change which field is which.
    builder.startTable(3);
    JfsHasCapOfRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsHasCapOfRequestProto.addPath(builder, pathOffset);
    JfsHasCapOfRequestProto.addCap(builder, cap);
    return JfsHasCapOfRequestProto.endJfsHasCapOfRequestProto(builder);
  }

  public static void startJfsHasCapOfRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addCap(FlatBufferBuilder builder, int cap) { builder.addInt(0, cap, 0); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(1, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsHasCapOfRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsHasCapOfRequestProto get(int j) { return get(new JfsHasCapOfRequestProto(), j); }
    public JfsHasCapOfRequestProto get(JfsHasCapOfRequestProto obj, int j) {  return obj.__assign(JfsHasCapOfRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsHasCapOfRequest unpack() {
    JfsHasCapOfRequest _o = new JfsHasCapOfRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsHasCapOfRequest _o) {
    int _oCap = cap();
    _o.setCap(_oCap);
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsHasCapOfRequest _o) {
    if (_o == null) return 0;
    // Strings and nested buffers are built before the table is started because the builder does
    // not allow creating objects while a table is open.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      // Finishing gives the nested bytes their own root offset, which the reader's __indirect step
      // relies on. dataBuffer then exposes the finished bytes, which createString copies into the
      // outer builder.
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsHasCapOfRequestProto(
      builder,
      _o.getCap(),
      _path,
      _extraOptionsList);
  }
}
