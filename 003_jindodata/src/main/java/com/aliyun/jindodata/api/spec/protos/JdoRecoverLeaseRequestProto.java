/*
 * Maps the recover-lease request to a three-slot FlatBuffers table and back. Path and traceID are
 * strings, and the extra-options list is stored as a byte vector that holds a complete nested
 * buffer. Reading starts from getRootAs or Vector.get, which place the proxy at a table position,
 * and the accessors then read slots relative to that position. pack creates all strings and the
 * nested buffer before createJdoRecoverLeaseRequestProto opens the table, since nothing else may
 * be built while a table is open.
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
public final class JdoRecoverLeaseRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRecoverLeaseRequestProto getRootAsJdoRecoverLeaseRequestProto(ByteBuffer _bb) { return getRootAsJdoRecoverLeaseRequestProto(_bb, new JdoRecoverLeaseRequestProto()); }
  /**
   * Changes the byte order of the buffer passed in, then locates the table at the current position
   * plus the root offset read there. For example, position 8 with a stored 16 puts the table at
   * 24.
   */
  public static JdoRecoverLeaseRequestProto getRootAsJdoRecoverLeaseRequestProto(ByteBuffer _bb, JdoRecoverLeaseRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRecoverLeaseRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A zero from __offset means the slot was never written, and null is returned. Vtable offset 4
   * is slot 0, matching addPath.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The nested buffer's root offset sits at the start of the vector data, so following it with
   * __indirect gives the nested table's position within bb. The result is null when slot 1 is
   * absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoRecoverLeaseRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Each offset of 0 matches the addOffset default and is skipped, so null inputs from pack
    // become absent slots.
    builder.startTable(3);
    JdoRecoverLeaseRequestProto.addTraceID(builder, traceIDOffset);
    JdoRecoverLeaseRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRecoverLeaseRequestProto.addPath(builder, pathOffset);
    return JdoRecoverLeaseRequestProto.endJdoRecoverLeaseRequestProto(builder);
  }

  public static void startJdoRecoverLeaseRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoRecoverLeaseRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRecoverLeaseRequestProto get(int j) { return get(new JdoRecoverLeaseRequestProto(), j); }
    public JdoRecoverLeaseRequestProto get(JdoRecoverLeaseRequestProto obj, int j) {  return obj.__assign(JdoRecoverLeaseRequestProto.__indirect(__element(j), bb), bb); }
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
    // Only a present slot is unpacked further; an absent one leaves the list null.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }

  public static int pack(FlatBufferBuilder builder, JdoRecoverLeaseRequest _o) {
    // Returning 0 for null lets a parent table treat this request as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The list is packed and finished in a separate builder, so its bytes are a self-contained
      // buffer with a root offset. createString copies them into the outer builder, where
      // extraOptionsListAsJdoExtraOptionsList can later follow that root offset.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoRecoverLeaseRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
