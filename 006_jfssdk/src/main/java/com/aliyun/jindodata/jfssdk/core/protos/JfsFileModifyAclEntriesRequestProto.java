/*
 * Maps a modify-ACL-entries request to and from a FlatBuffers table with four fields: the path in
 * slot 0, the ACL entry list in slot 1, the extra options in slot 2 and the trace ID in slot 3.
 * The two lists are each stored as a byte string wrapping a separately finished buffer, and the As
 * readers view them in place as JfsFileAclEntryListProto and JfsExtraOptionsListProto.
 * getRootAsJfsFileModifyAclEntriesRequestProto places an instance on a received buffer. unpack
 * copies its fields into a JfsFileModifyAclEntriesRequest, and pack copies such an object into a
 * builder, writing every child object before the table is opened. An absent field is offset 0 and
 * reads as null.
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
public final class JfsFileModifyAclEntriesRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileModifyAclEntriesRequestProto getRootAsJfsFileModifyAclEntriesRequestProto(ByteBuffer _bb) { return getRootAsJfsFileModifyAclEntriesRequestProto(_bb, new JfsFileModifyAclEntriesRequestProto()); }
  /**
   * Adds the int found at the buffer's position to that position and, as a side effect, sets the
   * caller's buffer to little-endian; position 8 holding 24 gives a table at 32.
   */
  public static JfsFileModifyAclEntriesRequestProto getRootAsJfsFileModifyAclEntriesRequestProto(ByteBuffer _bb, JfsFileModifyAclEntriesRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileModifyAclEntriesRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable entries run 4, 6, 8 and 10 for slots 0 to 3.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Yields the raw nested entry-list bytes as a String; the typed reader is
   * aclEntryListAsJfsFileAclEntryList.
   */
  public String aclEntryList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsFileAclEntryListProto aclEntryListAsJfsFileAclEntryList() { return aclEntryListAsJfsFileAclEntryList(new JfsFileAclEntryListProto()); }
  /**
   * Takes obj so that a caller can reuse one instance while reading many requests; when the list
   * is absent, it returns null without touching obj.
   */
  public JfsFileAclEntryListProto aclEntryListAsJfsFileAclEntryList(JfsFileAclEntryListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Uses the same nesting as the ACL list, at vtable entry 8.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJfsFileModifyAclEntriesRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int aclEntryListOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // startTable(4) must match the four slots, and the offsets passed in must already be in
    // builder, since nothing may be created between startTable and endTable.
    builder.startTable(4);
    JfsFileModifyAclEntriesRequestProto.addTraceID(builder, traceIDOffset);
    JfsFileModifyAclEntriesRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsFileModifyAclEntriesRequestProto.addAclEntryList(builder, aclEntryListOffset);
    JfsFileModifyAclEntriesRequestProto.addPath(builder, pathOffset);
    return JfsFileModifyAclEntriesRequestProto.endJfsFileModifyAclEntriesRequestProto(builder);
  }

  public static void startJfsFileModifyAclEntriesRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * Slot 1 is vtable entry 4 + 1 * 2 = 6, which aclEntryList reads.
   */
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(1, aclEntryListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  /**
   * Default 0 means a zero offset is skipped, so no trace ID means no field.
   */
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJfsFileModifyAclEntriesRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileModifyAclEntriesRequestProto get(int j) { return get(new JfsFileModifyAclEntriesRequestProto(), j); }
    /**
     * Reads the j-th table of a vector: __element(j) locates its stored offset, and __indirect
     * converts that offset into the table's position.
     */
    public JfsFileModifyAclEntriesRequestProto get(JfsFileModifyAclEntriesRequestProto obj, int j) {  return obj.__assign(JfsFileModifyAclEntriesRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JfsFileModifyAclEntriesRequest unpack() {
    JfsFileModifyAclEntriesRequest _o = new JfsFileModifyAclEntriesRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * The fields of _o are replaced, not merged: each absent field sets null in _o.
   */
  public void unpackTo(JfsFileModifyAclEntriesRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsFileAclEntryListProto _oAclEntryList = aclEntryListAsJfsFileAclEntryList();
    _o.setAclEntryList(_oAclEntryList != null ? _oAclEntryList.unpack() : null);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileModifyAclEntriesRequest _o) {
    // Null input gives 0 and writes nothing.
    if (_o == null) return 0;
    // String children are written first, while no table is open in builder.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _aclEntryList = 0;
    if (_o.getAclEntryList() != null) {
      // nested tables are built in their own buffers and stored as byte strings
      FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
      int aclEntryListBuilderOffset = JfsFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList());
      // finish writes the nested root offset at the front of the bytes, which
      // aclEntryListAsJfsFileAclEntryList reads first.
      aclEntryListBuilder.finish(aclEntryListBuilderOffset);
      ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
      // createString copies the remaining bytes of the finished buffer into builder as a byte
      // vector.
      _aclEntryList = builder.createString(aclEntryListBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Each nested list gets its own builder. Both are finished and copied before
      // createJfsFileModifyAclEntriesRequestProto starts the outer table.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The trace ID is the last child written before the table opens.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJfsFileModifyAclEntriesRequestProto(
      builder,
      _path,
      _aclEntryList,
      _extraOptionsList,
      _traceID);
  }
}
