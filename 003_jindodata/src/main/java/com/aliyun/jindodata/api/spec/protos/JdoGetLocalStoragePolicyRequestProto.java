/*
 * Serializes a request holding a path, a trace ID and a nested extra options list as a FlatBuffers
 * table, and converts it to and from JdoGetLocalStoragePolicyRequest. pack first writes each
 * string and the nested options buffer, then builds the table through
 * createJdoGetLocalStoragePolicyRequestProto. Readers enter through
 * getRootAsJdoGetLocalStoragePolicyRequestProto, and unpackTo copies each field back. The options
 * list is stored as a byte vector that itself holds a complete, finished FlatBuffers buffer.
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
public final class JdoGetLocalStoragePolicyRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetLocalStoragePolicyRequestProto getRootAsJdoGetLocalStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJdoGetLocalStoragePolicyRequestProto(_bb, new JdoGetLocalStoragePolicyRequestProto()); }
  /**
   * Adds the root offset stored at the buffer's position to that position to find the table; byte
   * order is forced to little-endian before the read.
   */
  public static JdoGetLocalStoragePolicyRequestProto getRootAsJdoGetLocalStoragePolicyRequestProto(ByteBuffer _bb, JdoGetLocalStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetLocalStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots 4, 6 and 8 are fields 0, 1 and 2 (4 + 2 × index); a missing field returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) gives the start of the byte vector's data and __indirect follows the root offset
   * stored there, so the nested buffer's root table is read in place over the same ByteBuffer
   * without copying.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetLocalStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset,
      int trace_idOffset) {
    // Each add names its own slot, so adding in reverse order does not change where a value lands.
    // Every offset passed in must already exist, because nothing else may be built while the table
    // is open.
    builder.startTable(3);
    JdoGetLocalStoragePolicyRequestProto.addTraceID(builder, trace_idOffset);
    JdoGetLocalStoragePolicyRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoGetLocalStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JdoGetLocalStoragePolicyRequestProto.endJdoGetLocalStoragePolicyRequestProto(builder);
  }

  public static void startJdoGetLocalStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset of 0 equals the default and is not written, so passing 0 leaves the field absent and
   * path() returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetLocalStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetLocalStoragePolicyRequestProto get(int j) { return get(new JdoGetLocalStoragePolicyRequestProto(), j); }
    public JdoGetLocalStoragePolicyRequestProto get(JdoGetLocalStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetLocalStoragePolicyRequest unpack() {
    JdoGetLocalStoragePolicyRequest _o = new JdoGetLocalStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetLocalStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options field stays null rather than becoming an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetLocalStoragePolicyRequest _o) {
    if (_o == null) return 0;
    // Strings are created before the table is started; a null path stays offset 0 and is omitted.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is packed and finished in its own builder so that it forms a
      // self-contained buffer. Its bytes are then copied in as a byte vector, the layout that
      // extraOptionsListAsJdoExtraOptionsList expects.
      FlatBufferBuilder _extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int _extraOptionsListOffset = JdoExtraOptionsListProto.pack(_extraOptionsListBuilder, _o.getExtraOptionsList());
      _extraOptionsListBuilder.finish(_extraOptionsListOffset);
      ByteBuffer _extraOptionsListBuffer = _extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(_extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return JdoGetLocalStoragePolicyRequestProto.createJdoGetLocalStoragePolicyRequestProto(
      builder, 
      _path, 
      _extraOptionsList, 
      _traceID);
  }
}
