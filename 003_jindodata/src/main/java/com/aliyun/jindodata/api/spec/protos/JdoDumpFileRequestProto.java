/*
 * Reads and writes a dump-file request as a FlatBuffers table with three fields: a path string,
 * extra options stored as a byte string that holds a separately finished nested buffer, and a
 * trace ID string. A reader binds to a received buffer through getRootAsJdoDumpFileRequestProto,
 * and the accessors find each field through a vtable lookup; unpack copies the fields into a
 * JdoDumpFileRequest. pack goes the other way. It builds every string and the nested buffer first,
 * then builds the table through createJdoDumpFileRequestProto.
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
public final class JdoDumpFileRequestProto extends Table {
  /**
   * References Constants.FLATBUFFERS_2_0_0, so this class fails to link against an fb runtime that
   * lacks that method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDumpFileRequestProto getRootAsJdoDumpFileRequestProto(ByteBuffer _bb) { return getRootAsJdoDumpFileRequestProto(_bb, new JdoDumpFileRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, which changes its order for later users too. It
   * then reads the 32-bit root offset at the current position and adds the position: a buffer at
   * position 16 whose first int is 12 puts the table at 28. The passed obj is reused, not
   * allocated.
   */
  public static JdoDumpFileRequestProto getRootAsJdoDumpFileRequestProto(ByteBuffer _bb, JdoDumpFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDumpFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets follow 4 + 2 * slot, so 4, 6 and 8 match slots 0, 1 and 2, the slots used by
   * addPath, addExtraOptionsList and addTraceID. __offset returns 0 when a field was never
   * written, which yields null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the nested options buffer's raw bytes decoded as a string, not the option values; use
   * extraOptionsListAsJdoExtraOptionsList for those.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte string, and __indirect follows the root offset stored in
   * its first four bytes. The nested table is therefore read in place inside the outer buffer,
   * which works because a finished buffer's offsets are relative.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoDumpFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Each field lands in the vtable slot given to addOffset, so the order of these calls does not
    // change where readers find it. Every offset must already exist in the builder before
    // startTable runs.
    builder.startTable(3);
    JdoDumpFileRequestProto.addTraceID(builder, traceIDOffset);
    JdoDumpFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoDumpFileRequestProto.addPath(builder, pathOffset);
    return JdoDumpFileRequestProto.endJdoDumpFileRequestProto(builder);
  }

  public static void startJdoDumpFileRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * A 0 offset equals the default and is not written, so a field passed as 0 reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoDumpFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads an array of these tables: __element(j) locates the j-th offset, and __indirect follows
   * it to the table that is bound to obj.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDumpFileRequestProto get(int j) { return get(new JdoDumpFileRequestProto(), j); }
    public JdoDumpFileRequestProto get(JdoDumpFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoDumpFileRequest unpack() {
    JdoDumpFileRequest _o = new JdoDumpFileRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDumpFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent nested buffer stays null instead of becoming an empty options object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoDumpFileRequest _o) {
    // A null request packs to 0, which a parent's add call treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are serialized into a builder of their own, finished, and copied into this
      // builder as a byte string. This matches how extraOptionsListAsJdoExtraOptionsList reads
      // them back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // All strings are created before this call, because the builder does not allow a string to be
    // built while a table is open.
    return createJdoDumpFileRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
