/*
 * Reads and writes a set-storage-policy request as a FlatBuffers table with four slots: path, an
 * integer storage policy, a nested extra-options list and a trace ID. Readers wrap a little-endian
 * buffer through getRoot and fetch each field lazily from its vtable slot. Writers build every
 * string and the nested list first, then open the table, add the fields and close it. pack does
 * this from a JdoSetStoragePolicyRequest, and unpack copies the fields back into that plain
 * object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoSetStoragePolicyRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetStoragePolicyRequestProto getRootAsJdoSetStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJdoSetStoragePolicyRequestProto(_bb, new JdoSetStoragePolicyRequestProto()); }
  /**
   * Sets little-endian order on the caller's own buffer, then reads the 32-bit root offset at the
   * current position and adds the position. For example, a root offset of 12 in a buffer
   * positioned at 100 gives table position 112.
   */
  public static JdoSetStoragePolicyRequestProto getRootAsJdoSetStoragePolicyRequestProto(ByteBuffer _bb, JdoSetStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field 1. A zero vtable entry means the field was never written, and addStoragePolicy
   * skips values equal to its default 0, so both cases read as 0.
   */
  public int storagePolicy() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field is physically present. A request packed with policy 0 has
   * no slot, so this returns false and changes nothing, since the buffer cannot grow.
   */
  public boolean mutateStoragePolicy(int storagePolicy) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, storagePolicy); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field holds a byte vector that is itself a finished buffer. __vector gives its first byte,
   * where the inner root offset sits, and __indirect turns that offset into an absolute table
   * position read straight from the outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoSetStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int storagePolicy,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Every offset passed in must already exist, because no other object may be created in the
    // builder while this table is open.
    builder.startTable(4);
    JdoSetStoragePolicyRequestProto.addTraceID(builder, traceIDOffset);
    JdoSetStoragePolicyRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetStoragePolicyRequestProto.addStoragePolicy(builder, storagePolicy);
    JdoSetStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JdoSetStoragePolicyRequestProto.endJdoSetStoragePolicyRequestProto(builder);
  }

  public static void startJdoSetStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * A zero offset equals the default and is skipped, so a null path leaves the field absent and
   * path() returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addStoragePolicy(FlatBufferBuilder builder, int storagePolicy) { builder.addInt(1, storagePolicy, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoSetStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetStoragePolicyRequestProto get(int j) { return get(new JdoSetStoragePolicyRequestProto(), j); }
    /**
     * Element j stores a relative offset that __indirect resolves to a table; the overload taking
     * obj reuses it instead of allocating one per element.
     */
    public JdoSetStoragePolicyRequestProto get(JdoSetStoragePolicyRequestProto obj, int j) {  return obj.__assign(JdoSetStoragePolicyRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoSetStoragePolicyRequest unpack() {
    JdoSetStoragePolicyRequest _o = new JdoSetStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoSetStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oStoragePolicy = storagePolicy();
    _o.setStoragePolicy(_oStoragePolicy);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoSetStoragePolicyRequest _o) {
    // A null request packs to offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null){
      // The list is packed and finished in a separate builder, then its bytes are copied into this
      // builder as one byte vector. This is the layout extraOptionsListAsJdoExtraOptionsList
      // expects when reading.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoSetStoragePolicyRequestProto(
      builder,
      _path,
      _o.getStoragePolicy(),
      _extraOptionsList,
      _traceID);
  }
}
