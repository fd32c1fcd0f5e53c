/*
 * Serialises the archive request as a FlatBuffers table with four slots: path, storage class,
 * nested extra options and trace id. pack creates the strings and a separately finished options
 * buffer. Then createJdoArchiveRequestProto adds the three offsets and the int inside one open
 * table and closes it. Readers start at getRootAsJdoArchiveRequestProto on a finished buffer, and
 * the accessors find each slot through the vtable. unpackTo copies the slots into a
 * JdoArchiveRequest, giving null for missing strings or options and 0 for a missing storage class.
 * mutateStorageClass edits the buffer in place.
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
 * 请求配置
 */
public final class JdoArchiveRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoArchiveRequestProto getRootAsJdoArchiveRequestProto(ByteBuffer _bb) { return getRootAsJdoArchiveRequestProto(_bb, new JdoArchiveRequestProto()); }
  /**
   * Little-endian is set first; the int at the current position is the root offset from that
   * position, so a position of 0 holding 20 puts the table at byte 20.
   */
  public static JdoArchiveRequestProto getRootAsJdoArchiveRequestProto(ByteBuffer _bb, JdoArchiveRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoArchiveRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * 需要转成归档或冷归档存储的路径
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * 目标存储类型
   */
  public int storageClass() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the four bytes in place and returns true only if the slot exists. A storage class
   * of 0 at pack time was not written, so mutating it later returns false and changes nothing.
   */
  public boolean mutateStorageClass(int storageClass) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, storageClass); return true; } else { return false; } }
  /**
   * 预留字段
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options bytes are a separately finished FlatBuffer: __vector finds their start and
   * __indirect follows their own root offset to the nested table; null if slot 8 is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * trace id
   */
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoArchiveRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int storageClass,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Four slots cover vtable offsets 4, 6, 8 and 10; the add order does not change where fields
    // land, because each add names its slot.
    builder.startTable(4);
    JdoArchiveRequestProto.addTraceID(builder, traceIDOffset);
    JdoArchiveRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoArchiveRequestProto.addStorageClass(builder, storageClass);
    JdoArchiveRequestProto.addPath(builder, pathOffset);
    return JdoArchiveRequestProto.endJdoArchiveRequestProto(builder);
  }

  public static void startJdoArchiveRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A storageClass equal to the default 0 is not written; storageClass() still returns 0 for the
   * missing slot.
   */
  public static void addStorageClass(FlatBufferBuilder builder, int storageClass) { builder.addInt(1, storageClass, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoArchiveRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoArchiveRequestProto get(int j) { return get(new JdoArchiveRequestProto(), j); }
    public JdoArchiveRequestProto get(JdoArchiveRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoArchiveRequest unpack() {
    JdoArchiveRequest _o = new JdoArchiveRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoArchiveRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoArchiveRequest _o) {
    // A null request packs to offset 0, which the add methods skip.
    if (_o == null) return 0;
    // Strings and the nested buffer are made before the table starts, because a FlatBuffers
    // builder cannot create objects inside an open table.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options get their own builder and are finished there, so the copied bytes begin with
      // their own root offset, as extraOptionsListAsJdoExtraOptionsList expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Storage class is an inline int, so it is passed straight in rather than created beforehand
    // like the offsets.
    return createJdoArchiveRequestProto(
      builder,
      _path,
      _o.getStorageClass(),
      _extraOptionsList,
      _traceID);
  }
}
