/*
 * Maps a remove-ACL-entries request to and from a FlatBuffers table whose four fields sit in slots
 * 0 to 3: path, ACL entry list, extra options and trace ID. The two lists are not inline tables
 * but byte strings, each holding a buffer finished on its own builder, and the As readers open
 * them in place. Decoding starts at getRootAsJfsFileRemoveAclEntriesRequestProto, after which
 * unpack or unpackTo fills a JfsFileRemoveAclEntriesRequest. Encoding goes through pack, which
 * writes all strings and nested buffers before createJfsFileRemoveAclEntriesRequestProto opens and
 * closes the table. Missing data is offset 0 in both directions.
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
public final class JfsFileRemoveAclEntriesRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileRemoveAclEntriesRequestProto getRootAsJfsFileRemoveAclEntriesRequestProto(ByteBuffer _bb) { return getRootAsJfsFileRemoveAclEntriesRequestProto(_bb, new JfsFileRemoveAclEntriesRequestProto()); }
  /**
   * The root int is relative to the buffer position, so a buffer at position 4 holding 20 puts the
   * table at 24; the buffer's byte order is also changed to little-endian.
   */
  public static JfsFileRemoveAclEntriesRequestProto getRootAsJfsFileRemoveAclEntriesRequestProto(ByteBuffer _bb, JfsFileRemoveAclEntriesRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileRemoveAclEntriesRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset(4) is 0 when slot 0 was not written, which gives null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String aclEntryList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsFileAclEntryListProto aclEntryListAsJfsFileAclEntryList() { return aclEntryListAsJfsFileAclEntryList(new JfsFileAclEntryListProto()); }
  /**
   * __vector(o) is the first byte of the stored nested buffer, which begins with its root offset;
   * __indirect follows that offset inside bb.
   */
  public JfsFileAclEntryListProto aclEntryListAsJfsFileAclEntryList(JfsFileAclEntryListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Vtable entry 10 is slot 3.
   */
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJfsFileRemoveAclEntriesRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int aclEntryListOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Opens a table of four slots in builder; the child offsets must come from earlier writes to
    // the same builder.
    builder.startTable(4);
    JfsFileRemoveAclEntriesRequestProto.addTraceID(builder, traceIDOffset);
    JfsFileRemoveAclEntriesRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsFileRemoveAclEntriesRequestProto.addAclEntryList(builder, aclEntryListOffset);
    JfsFileRemoveAclEntriesRequestProto.addPath(builder, pathOffset);
    return JfsFileRemoveAclEntriesRequestProto.endJfsFileRemoveAclEntriesRequestProto(builder);
  }

  public static void startJfsFileRemoveAclEntriesRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(1, aclEntryListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  /**
   * Slot 3 gives vtable entry 4 + 3 * 2 = 10, the entry read by traceID.
   */
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJfsFileRemoveAclEntriesRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileRemoveAclEntriesRequestProto get(int j) { return get(new JfsFileRemoveAclEntriesRequestProto(), j); }
    /**
     * Converts the j-th stored offset into a table position, reusing obj.
     */
    public JfsFileRemoveAclEntriesRequestProto get(JfsFileRemoveAclEntriesRequestProto obj, int j) {  return obj.__assign(JfsFileRemoveAclEntriesRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JfsFileRemoveAclEntriesRequest unpack() {
    JfsFileRemoveAclEntriesRequest _o = new JfsFileRemoveAclEntriesRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Sets every field of _o, with null where the buffer lacks a field; nested lists are decoded by
   * their own proto classes' unpack.
   */
  public void unpackTo(JfsFileRemoveAclEntriesRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsFileAclEntryListProto _aclEntryListProto = aclEntryListAsJfsFileAclEntryList();
    JfsFileAclEntryList _oAclEntryList = _aclEntryListProto == null ? null : _aclEntryListProto.unpack();
    _o.setAclEntryList(_oAclEntryList);
    JfsExtraOptionsListProto _extraOptionsListProto = extraOptionsListAsJfsExtraOptionsList();
    JfsExtraOptionsList _oExtraOptionsList = _extraOptionsListProto == null ? null : _extraOptionsListProto.unpack();
    _o.setExtraOptionsList(_oExtraOptionsList);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileRemoveAclEntriesRequest _o) {
    // A null request yields 0, and nothing is written.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _aclEntryList = 0;
    if(_o.getAclEntryList()!= null) {
      FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
      int aclEntryListBuilderOffset = JfsFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList());
      // Without finish, the nested bytes would lack the root offset that
      // aclEntryListAsJfsFileAclEntryList reads first.
      aclEntryListBuilder.finish(aclEntryListBuilderOffset);
      ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
      // The nested bytes are copied into builder here, so the outer buffer carries the whole list.
      _aclEntryList = builder.createString(aclEntryListBuffer);
    }
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList()!= null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Makes the same copy for the options buffer, still before the outer table starts.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // This is zero when no trace ID is set, which leaves slot 3 empty.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Every child offset is ready at this point, so the table can be opened and closed in one
    // call.
    return createJfsFileRemoveAclEntriesRequestProto(
      builder,
      _path,
      _aclEntryList,
      _extraOptionsList,
      _traceID);
  }
}
