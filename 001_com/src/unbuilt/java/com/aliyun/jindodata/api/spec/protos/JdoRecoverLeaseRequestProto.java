/*
 * Encodes a recover-lease request, a path string plus an optional extra-options list, as a
 * FlatBuffers table, and converts it to and from JdoRecoverLeaseRequest. The options list is not
 * stored as a child table: pack serializes it into its own finished buffer and copies those bytes
 * into the outer table as a byte string. On read, extraOptionsListAsJdoExtraOptionsList opens that
 * embedded buffer and returns its root table. Strings and the nested bytes must all be created
 * before startTable, and the table is closed with endJdoRecoverLeaseRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * JdoRecoverLeaseRequest
 */
@SuppressWarnings("unused")
public final class JdoRecoverLeaseRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRecoverLeaseRequestProto getRootAsJdoRecoverLeaseRequestProto(ByteBuffer _bb) { return getRootAsJdoRecoverLeaseRequestProto(_bb, new JdoRecoverLeaseRequestProto()); }
  /**
   * The table is found at the current position plus the uoffset stored there. The buffer is set to
   * little-endian order as a side effect.
   */
  public static JdoRecoverLeaseRequestProto getRootAsJdoRecoverLeaseRequestProto(ByteBuffer _bb, JdoRecoverLeaseRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRecoverLeaseRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 maps to slot 0 (addPath). An absent path returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1, at vtable offset 6. It holds the raw bytes of a nested finished buffer, so decoding it
   * as a string gives those bytes, not readable options.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) gives the start of the embedded bytes. __indirect then follows the root offset at
   * that start to the nested table, which is read from the same outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRecoverLeaseRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Each field goes into the slot named in its add call, so call order does not affect where
    // readers find it.
    builder.startTable(2);
    addExtraOptionsList(builder, extraOptionsListOffset);
    addPath(builder, pathOffset);
    return endJdoRecoverLeaseRequestProto(builder);
  }

  public static void startJdoRecoverLeaseRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoRecoverLeaseRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRecoverLeaseRequestProto get(int j) { return get(new JdoRecoverLeaseRequestProto(), j); }
    public JdoRecoverLeaseRequestProto get(JdoRecoverLeaseRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRecoverLeaseRequest unpack() {
    JdoRecoverLeaseRequest _o = new JdoRecoverLeaseRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRecoverLeaseRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing options slot unpacks to null rather than to an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoRecoverLeaseRequest _o) {
    if (_o == null) return 0;
    // A null path becomes offset 0 and is omitted from the table.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed into a separate builder and finished, so the result is a
      // self-contained buffer with its own root offset.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the finished buffer's bytes into the outer builder as a byte vector.
      // This happens before the outer table is started.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoRecoverLeaseRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
