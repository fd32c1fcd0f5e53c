/*
 * Serialises a get-config request as a one-slot table whose only field holds a
 * JfsExtraOptionsListProto buffer, finished on its own and embedded as a byte string. pack builds
 * that inner buffer, copies its bytes into the outer builder and records the offset through
 * createJfsGetConfigRequestProto. On the reading side, extraOptionsListAsJfsExtraOptionsList
 * reopens the embedded bytes as a table, and unpack converts them into a JfsGetConfigRequest. The
 * view and the nested view both read directly from the one ByteBuffer the view was bound to.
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
public final class JfsGetConfigRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetConfigRequestProto getRootAsJfsGetConfigRequestProto(ByteBuffer _bb) { return getRootAsJfsGetConfigRequestProto(_bb, new JfsGetConfigRequestProto()); }
  public static JfsGetConfigRequestProto getRootAsJfsGetConfigRequestProto(ByteBuffer _bb, JfsGetConfigRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetConfigRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the embedded buffer's raw bytes decoded as a string; the typed accessor below reads
   * the same slot as a table.
   */
  public String extraOptionsList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * For an embedded buffer whose first int is 8, the options table starts 8 bytes past the first
   * byte of the string data. A missing field returns null, which unpackTo turns into a null
   * options list.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetConfigRequestProto(FlatBufferBuilder builder,
      int extraOptionsListOffset) {
    builder.startTable(1);
    JfsGetConfigRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    return JfsGetConfigRequestProto.endJfsGetConfigRequestProto(builder);
  }

  public static void startJfsGetConfigRequestProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(0, extraOptionsListOffset, 0); }
  public static int endJfsGetConfigRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetConfigRequestProto get(int j) { return get(new JfsGetConfigRequestProto(), j); }
    public JfsGetConfigRequestProto get(JfsGetConfigRequestProto obj, int j) {  return obj.__assign(JfsGetConfigRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetConfigRequest unpack() {
    JfsGetConfigRequest _o = new JfsGetConfigRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetConfigRequest _o) {
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  /**
   * A null request gives 0 and writes nothing. The inner builder must be finished before
   * createString so that the copied bytes carry the root offset the reader follows. The outer
   * table is opened only after the copy, because the builder cannot start a string while a table
   * is open.
   */
  public static int pack(FlatBufferBuilder builder, JfsGetConfigRequest _o) {
    if (_o == null) return 0;
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsGetConfigRequestProto(
      builder,
      _extraOptionsList);
  }
}
