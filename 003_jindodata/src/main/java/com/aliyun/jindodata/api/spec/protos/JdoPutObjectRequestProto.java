/*
 * Reads and writes the FlatBuffers form of a put-object request with three optional fields: a path
 * string, an extra-options table stored as the bytes of a separately finished buffer inside a byte
 * vector, and a trace ID string. Readers call getRootAsJdoPutObjectRequestProto and then the
 * accessors, which read in place from the buffer. Writers either call pack with a
 * JdoPutObjectRequest, or create every string first and then call the create method (or start, add
 * each field, end, in that order). unpack turns the table back into a JdoPutObjectRequest, nested
 * options included.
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
public final class JdoPutObjectRequestProto extends Table {
  /**
   * Only references Constants.FLATBUFFERS_2_0_0, so code calling it fails to link against a
   * runtime that lacks that method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoPutObjectRequestProto getRootAsJdoPutObjectRequestProto(ByteBuffer _bb) { return getRootAsJdoPutObjectRequestProto(_bb, new JdoPutObjectRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the 32-bit value stored at the current
   * position to that position to find the root table; e.g. position 8 holding 16 places the table
   * at 24.
   */
  public static JdoPutObjectRequestProto getRootAsJdoPutObjectRequestProto(ByteBuffer _bb, JdoPutObjectRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoPutObjectRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field slot n sits at vtable offset 4 + 2n, so path is slot 0 at 4; __offset returns 0 when the
   * field was never written, which gives null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * serialized JdoExtraOptionsList
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field's bytes are a whole finished buffer, so __vector finds where they start and
   * __indirect follows that inner buffer's root offset to the nested table, read in place; null
   * when absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * string args
   */
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  /**
   * Every offset must already exist, since FlatBuffers allows no string or vector to be built
   * while a table is open; an offset of 0 equals addOffset's default and is not written, so the
   * field reads back as absent.
   */
  public static int createJdoPutObjectRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(3);
    JdoPutObjectRequestProto.addTraceID(builder, traceIDOffset);
    JdoPutObjectRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoPutObjectRequestProto.addPath(builder, pathOffset);
    return JdoPutObjectRequestProto.endJdoPutObjectRequestProto(builder);
  }

  public static void startJdoPutObjectRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoPutObjectRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoPutObjectRequestProto get(int j) { return get(new JdoPutObjectRequestProto(), j); }
    public JdoPutObjectRequestProto get(JdoPutObjectRequestProto obj, int j) {  return obj.__assign(JdoPutObjectRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoPutObjectRequest unpack() {
    JdoPutObjectRequest _o = new JdoPutObjectRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoPutObjectRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // A missing options field stays null rather than becoming an empty list.
    _o.setExtraOptionsList((extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null));
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoPutObjectRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    // The options are packed into their own builder and finished so the bytes start with a root
    // offset, then copied here as a byte string; that layout is what
    // extraOptionsListAsJdoExtraOptionsList expects when reading.
    int _extraOptionsList =0;
    if ( _o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoPutObjectRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
