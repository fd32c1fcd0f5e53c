/*
 * Reads and writes a FlatBuffers request table for listing corrupt file blocks with five optional
 * fields: a path, a marker, an int maxKeys, a nested extra-options list and a trace ID.
 * getRootAsJdoGetListingCorruptFileBlocksRequestProto locates the table, the accessors read each
 * field by vtable slot, and unpack fills a JdoGetListingCorruptFileBlocksRequest. pack creates the
 * strings and the nested buffer first and then calls
 * createJdoGetListingCorruptFileBlocksRequestProto, because nothing else can be built while a
 * table is open. A zero offset leaves its field out, and the reader then returns null.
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
public final class JdoGetListingCorruptFileBlocksRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetListingCorruptFileBlocksRequestProto getRootAsJdoGetListingCorruptFileBlocksRequestProto(ByteBuffer _bb) { return getRootAsJdoGetListingCorruptFileBlocksRequestProto(_bb, new JdoGetListingCorruptFileBlocksRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the root offset found at the current
   * position to that position; position 8 holding 16 puts the table at byte 24.
   */
  public static JdoGetListingCorruptFileBlocksRequestProto getRootAsJdoGetListingCorruptFileBlocksRequestProto(ByteBuffer _bb, JdoGetListingCorruptFileBlocksRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetListingCorruptFileBlocksRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4 to 12 step by 2 and match slots 0 to 4 of the add methods: 4 is path, 6
   * marker, 8 maxKeys, 10 extra options and 12 trace ID.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String marker() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markerAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer markerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * An absent slot reads as 0, so a stored 0 and a missing field look the same.
   */
  public int maxKeys() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Only changes a slot that is present in the buffer. A request packed with maxKeys 0 normally
   * has no slot, so mutateMaxKeys(100) returns false and the value stays 0.
   */
  public boolean mutateMaxKeys(int maxKeys) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, maxKeys); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto()); }
  /**
   * The field holds a finished nested buffer as bytes. __vector gives its start and __indirect
   * follows its root offset to the nested table; the result is null when the slot is absent.
   */
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoGetListingCorruptFileBlocksRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int markerOffset,
      int maxKeys,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Fields are added from traceID back to path; since each add names its own slot, this order
    // changes only the byte layout.
    builder.startTable(5);
    JdoGetListingCorruptFileBlocksRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetListingCorruptFileBlocksRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetListingCorruptFileBlocksRequestProto.addMaxKeys(builder, maxKeys);
    JdoGetListingCorruptFileBlocksRequestProto.addMarker(builder, markerOffset);
    JdoGetListingCorruptFileBlocksRequestProto.addPath(builder, pathOffset);
    return JdoGetListingCorruptFileBlocksRequestProto.endJdoGetListingCorruptFileBlocksRequestProto(builder);
  }

  public static void startJdoGetListingCorruptFileBlocksRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(1, markerOffset, 0); }
  /**
   * With a default of 0, a maxKeys of 0 is normally not stored, which is why mutateMaxKeys can
   * fail on such a buffer.
   */
  public static void addMaxKeys(FlatBufferBuilder builder, int maxKeys) { builder.addInt(2, maxKeys, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoGetListingCorruptFileBlocksRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetListingCorruptFileBlocksRequestProto get(int j) { return get(new JdoGetListingCorruptFileBlocksRequestProto(), j); }
    /**
     * Follows the offset stored at the vector start plus j times the element size to the j-th
     * table, reusing obj.
     */
    public JdoGetListingCorruptFileBlocksRequestProto get(JdoGetListingCorruptFileBlocksRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

    public JdoGetListingCorruptFileBlocksRequest unpack() {
        JdoGetListingCorruptFileBlocksRequest _o = new JdoGetListingCorruptFileBlocksRequest();
        unpackTo(_o);
        return _o;
    }
    /**
     * Each target field is overwritten: absent strings and an absent list become null, and an
     * absent maxKeys becomes 0.
     */
    public void unpackTo(JdoGetListingCorruptFileBlocksRequest _o) {
      String _oPath = path();
      _o.setPath(_oPath);
      String _oMarker = marker();
      _o.setMarker(_oMarker);
      int _oMaxKeys = maxKeys();
      _o.setMaxKeys(_oMaxKeys);
      // Read the nested JdoExtraOptionsListProto through the ObjectAPI
      JdoExtraOptionsListProto extraOptionsListProto = extraOptionsListAsJdoExtraOptionsList();
      JdoExtraOptionsList _oExtraOptionsList = extraOptionsListProto == null ? null : extraOptionsListProto.unpack();
      _o.setExtraOptionsList(_oExtraOptionsList);
      String _oTraceID = traceID();
      _o.setTraceID(_oTraceID);
    }
    public static int pack(FlatBufferBuilder builder, JdoGetListingCorruptFileBlocksRequest _o) {
        if (_o == null) return 0;
      int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
      int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
      // maxKeys is a scalar, so it needs no prior object and is written inline by addMaxKeys once
      // the table is open.
      int _maxKeys = _o.getMaxKeys();
      // Create JdoExtraOptionsListProto by ObjectAPI
      int _extraOptionsList = 0;
      if (_o.getExtraOptionsList() != null) {
            // The list is packed and finished in a separate builder, and its finished bytes are
            // copied in as a byte vector, which is the form extraOptionsListAsJdoExtraOptionsList
            // reads back.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
      int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
      return createJdoGetListingCorruptFileBlocksRequestProto(
          builder,
          _path,
          _marker,
          _maxKeys,
          _extraOptionsList,
          _traceID);
    }
}
