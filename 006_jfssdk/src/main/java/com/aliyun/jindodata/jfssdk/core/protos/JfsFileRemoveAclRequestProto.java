/*
 * Converts a remove-ACL request between the JfsFileRemoveAclRequest holder and a FlatBuffers table
 * with three slots: path, extra options and trace ID. pack creates the strings and a separately
 * built extra-options buffer in the caller's builder, then wraps their offsets in a table.
 * getRootAsJfsFileRemoveAclRequestProto and the accessors read that table in place, and unpackTo
 * copies it into a fresh holder. The extra options travel as a byte vector that holds a complete,
 * finished FlatBuffer.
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
public final class JfsFileRemoveAclRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileRemoveAclRequestProto getRootAsJfsFileRemoveAclRequestProto(ByteBuffer _bb) { return getRootAsJfsFileRemoveAclRequestProto(_bb, new JfsFileRemoveAclRequestProto()); }
  /**
   * The four bytes at the buffer's position are a little-endian offset to the root table, relative
   * to that position. For example, position 0 with a stored value of 12 puts the table at 12.
   * Setting the order changes the caller's buffer.
   */
  public static JfsFileRemoveAclRequestProto getRootAsJfsFileRemoveAclRequestProto(ByteBuffer _bb, JfsFileRemoveAclRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileRemoveAclRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 map to slots 0, 1 and 2. __offset returns 0 for a slot that was
   * never written, which is how an omitted field reads back as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector(o) gives the start of the byte vector's data, which begins with the nested buffer's
   * root offset. __indirect on that position therefore lands on the nested extra-options table
   * inside the same ByteBuffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  /**
   * All three offsets must already exist in the builder, because no string or vector can be
   * created while a table is open. An offset of 0 equals the default passed to addOffset, so that
   * field is left out of the table.
   */
  public static int createJfsFileRemoveAclRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(3);
    JfsFileRemoveAclRequestProto.addTraceID(builder, traceIDOffset);
    JfsFileRemoveAclRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsFileRemoveAclRequestProto.addPath(builder, pathOffset);
    return JfsFileRemoveAclRequestProto.endJfsFileRemoveAclRequestProto(builder);
  }

  public static void startJfsFileRemoveAclRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJfsFileRemoveAclRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileRemoveAclRequestProto get(int j) { return get(new JfsFileRemoveAclRequestProto(), j); }
    /**
     * Each element is a 4-byte offset that __indirect follows to the request table it points at.
     */
    public JfsFileRemoveAclRequestProto get(JfsFileRemoveAclRequestProto obj, int j) {  return obj.__assign(JfsFileRemoveAclRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JfsFileRemoveAclRequest unpack() {
    JfsFileRemoveAclRequest _o = new JfsFileRemoveAclRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileRemoveAclRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _extraOptionsListProto = extraOptionsListAsJfsExtraOptionsList();
    JfsExtraOptionsList _oExtraOptionsList = _extraOptionsListProto == null ? null : _extraOptionsListProto.unpack();
    _o.setExtraOptionsList(_oExtraOptionsList);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileRemoveAclRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList()!= null) {
      // The extra options are built and finished in their own builder, so their bytes form a
      // standalone buffer with its own root offset. Those bytes are then copied into the outer
      // builder as one byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJfsFileRemoveAclRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
