/*
 * Moves a remove-default-ACL request between the JfsFileRemoveDefaultAclRequest holder and a
 * three-slot FlatBuffers table holding the path, extra options and trace ID. To write, pack first
 * creates every string and the nested buffer, then createJfsFileRemoveDefaultAclRequestProto opens
 * the table and adds the offsets. To read, getRootAsJfsFileRemoveDefaultAclRequestProto locates
 * the table, the accessors resolve each slot, and unpackTo copies the results into a new holder.
 * The extra options are stored as a byte vector containing a separately finished FlatBuffer.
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
public final class JfsFileRemoveDefaultAclRequestProto extends Table {
  /**
   * Refers to a member of the runtime's Constants class, so code built against this FlatBuffers
   * version fails to link with a runtime that lacks that member.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileRemoveDefaultAclRequestProto getRootAsJfsFileRemoveDefaultAclRequestProto(ByteBuffer _bb) { return getRootAsJfsFileRemoveDefaultAclRequestProto(_bb, new JfsFileRemoveDefaultAclRequestProto()); }
  /**
   * Reads the little-endian root offset stored at the buffer's current position and adds that
   * position. A buffer at position 8 with a stored value of 16 therefore yields a table at 24.
   */
  public static JfsFileRemoveDefaultAclRequestProto getRootAsJfsFileRemoveDefaultAclRequestProto(ByteBuffer _bb, JfsFileRemoveDefaultAclRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileRemoveDefaultAclRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Returns null when slot 1 is missing. Otherwise it treats the vector's first bytes as the
   * nested buffer's root offset and resolves the extra-options table from them.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJfsFileRemoveDefaultAclRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Slots are filled in reverse order of their indices. Each addOffset records the slot's
    // position for the vtable, so this order does not change which accessor reads which value.
    builder.startTable(3);
    JfsFileRemoveDefaultAclRequestProto.addTraceID(builder, traceIDOffset);
    JfsFileRemoveDefaultAclRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsFileRemoveDefaultAclRequestProto.addPath(builder, pathOffset);
    return JfsFileRemoveDefaultAclRequestProto.endJfsFileRemoveDefaultAclRequestProto(builder);
  }

  public static void startJfsFileRemoveDefaultAclRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A zero offset matches the default of 0, so the builder writes nothing for that slot and
   * extraOptionsListAsJfsExtraOptionsList later returns null.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJfsFileRemoveDefaultAclRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileRemoveDefaultAclRequestProto get(int j) { return get(new JfsFileRemoveDefaultAclRequestProto(), j); }
    public JfsFileRemoveDefaultAclRequestProto get(JfsFileRemoveDefaultAclRequestProto obj, int j) {  return obj.__assign(JfsFileRemoveDefaultAclRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JfsFileRemoveDefaultAclRequest unpack() {
    JfsFileRemoveDefaultAclRequest _o = new JfsFileRemoveDefaultAclRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileRemoveDefaultAclRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _extraOptionsListProto = extraOptionsListAsJfsExtraOptionsList();
    // Slot 1 is unpacked only when present; if it is missing, the holder's extra options stay
    // null.
    JfsExtraOptionsList _oExtraOptionsList = _extraOptionsListProto == null ? null : _extraOptionsListProto.unpack();
    _o.setExtraOptionsList(_oExtraOptionsList);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileRemoveDefaultAclRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList()!= null) {
      // A fresh builder keeps the nested table out of the outer one. finish adds its root offset,
      // and the bytes from dataBuffer are then copied whole into the outer builder as a byte
      // vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJfsFileRemoveDefaultAclRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
