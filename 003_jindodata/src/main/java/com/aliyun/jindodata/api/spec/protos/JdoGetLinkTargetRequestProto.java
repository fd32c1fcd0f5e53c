/*
 * Reads and writes a FlatBuffers table for a get-link-target request with three optional fields: a
 * path string, a nested extra-options list and a trace ID string.
 * getRootAsJdoGetLinkTargetRequestProto locates the table in a buffer, and the accessors then find
 * each field through the vtable. unpack copies the fields into a JdoGetLinkTargetRequest. pack
 * goes the other way and must create every string and the nested buffer before
 * createJdoGetLinkTargetRequestProto opens the table, because nothing else can be built while a
 * table is open. A zero offset leaves a field out, and its reader then returns null.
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
 * 获取软连接的目标路径请求体
 */
@SuppressWarnings("unused")
public final class JdoGetLinkTargetRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetLinkTargetRequestProto getRootAsJdoGetLinkTargetRequestProto(ByteBuffer _bb) { return getRootAsJdoGetLinkTargetRequestProto(_bb, new JdoGetLinkTargetRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the 4-byte root offset found at the
   * current position to that position; a buffer at position 0 whose first int is 12 puts the table
   * at byte 12.
   */
  public static JdoGetLinkTargetRequestProto getRootAsJdoGetLinkTargetRequestProto(ByteBuffer _bb, JdoGetLinkTargetRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetLinkTargetRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 match slots 0, 1 and 2 of addPath, addExtraOptionsList and
   * addTraceID. __offset gives 0 for a slot that was never written, so the result is null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * This field holds a whole finished nested buffer as a byte vector, so the String form is just
   * its raw bytes; extraOptionsListAsJdoExtraOptionsList reads it as a table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto()); }
  /**
   * __vector points at the first stored byte, which is also the start of the nested buffer, so
   * __indirect follows that buffer's own root offset to the nested table.
   */
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetLinkTargetRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(3);
    JdoGetLinkTargetRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetLinkTargetRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetLinkTargetRequestProto.addPath(builder, pathOffset);
    return JdoGetLinkTargetRequestProto.endJdoGetLinkTargetRequestProto(builder);
  }

  public static void startJdoGetLinkTargetRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * With a default of 0, a zero offset is not written, which leaves the field absent.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetLinkTargetRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetLinkTargetRequestProto get(int j) { return get(new JdoGetLinkTargetRequestProto(), j); }
    /**
     * __element(j) is the vector start plus j times the element size; __indirect follows the
     * offset stored there to the j-th table.
     */
    public JdoGetLinkTargetRequestProto get(JdoGetLinkTargetRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

    public JdoGetLinkTargetRequest unpack() {
        JdoGetLinkTargetRequest _o = new JdoGetLinkTargetRequest();
        unpackTo(_o);
        return _o;
    }
    /**
     * Every target field is overwritten, so an absent field sets null instead of keeping an
     * earlier value.
     */
    public void unpackTo(JdoGetLinkTargetRequest _o) {
      String _oPath = path();
      _o.setPath(_oPath);
      JdoExtraOptionsListProto extraOptionsListProto = extraOptionsListAsJdoExtraOptionsList();
      JdoExtraOptionsList _oExtraOptionsList = extraOptionsListProto == null ? null : extraOptionsListProto.unpack();
      _o.setExtraOptionsList(_oExtraOptionsList);
      String _oTraceID = traceID();
      _o.setTraceID(_oTraceID);
    }
    public static int pack(FlatBufferBuilder builder, JdoGetLinkTargetRequest _o) {
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        // Create ExtraOptsList by ObjectAPI
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            // The list is packed and finished in a separate builder. The finished bytes from
            // dataBuffer are then copied into this builder as a byte vector, which is the form
            // extraOptionsListAsJdoExtraOptionsList reads back.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
        return createJdoGetLinkTargetRequestProto(
          builder,
          _path,
          _extraOptionsList,
          _traceID);
    }
}
