/*
 * Encodes and decodes the get-xattrs request as a FlatBuffers table with three slots: a path
 * string, an attribute list and an extra-options list. The two lists are each stored as a
 * separately finished buffer embedded as bytes. pack creates the path string and both nested
 * buffers before opening the table, then adds the fields. unpack reads each accessor and rebuilds
 * a JfsGetXattrsRequest, unpacking the nested lists only when their fields exist. Slots 0, 1 and 2
 * map to vtable offsets 4, 6 and 8.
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
public final class JfsGetXattrsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetXattrsRequestProto getRootAsJfsGetXattrsRequestProto(ByteBuffer _bb) { return getRootAsJfsGetXattrsRequestProto(_bb, new JfsGetXattrsRequestProto()); }
  /**
   * Sets little-endian order, then reads the root offset at the buffer position and adds the
   * position to find the table.
   */
  public static JfsGetXattrsRequestProto getRootAsJfsGetXattrsRequestProto(ByteBuffer _bb, JfsGetXattrsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetXattrsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the embedded list bytes as a string; xattrListAsJfsFileXattrList reads the same bytes
   * as a table.
   */
  public String xattrList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsFileXattrListProto xattrListAsJfsFileXattrList() { return xattrListAsJfsFileXattrList(new JfsFileXattrListProto()); }
  /**
   * __vector gives the start of the embedded bytes and __indirect follows the inner buffer's root
   * offset, so obj reads the list in place.
   */
  public JfsFileXattrListProto xattrListAsJfsFileXattrList(JfsFileXattrListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Same embedded-buffer lookup as the attribute list, in slot 2; null when that field is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetXattrsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xattrListOffset,
      int extraOptionsListOffset) {
    // Slots are added in reverse order; any offset of 0 is skipped, so absent children leave no
    // field behind.
    builder.startTable(3);
    JfsGetXattrsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsGetXattrsRequestProto.addXattrList(builder, xattrListOffset);
    JfsGetXattrsRequestProto.addPath(builder, pathOffset);
    return JfsGetXattrsRequestProto.endJfsGetXattrsRequestProto(builder);
  }

  public static void startJfsGetXattrsRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(1, xattrListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsGetXattrsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetXattrsRequestProto get(int j) { return get(new JfsGetXattrsRequestProto(), j); }
    /**
     * Reuses obj: element j's stored offset is followed to its table and obj is moved there.
     */
    public JfsGetXattrsRequestProto get(JfsGetXattrsRequestProto obj, int j) {  return obj.__assign(JfsGetXattrsRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetXattrsRequest unpack() {
    JfsGetXattrsRequest _o = new JfsGetXattrsRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetXattrsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsFileXattrListProto _oXattrList = xattrListAsJfsFileXattrList();
    _o.setXattrList(_oXattrList != null ? _oXattrList.unpack() : null);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetXattrsRequest _o) {
    // A null request packs to 0, the offset value a parent treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xattrList = 0;
    if (_o.getXattrList() != null) {
      // Each nested list gets its own builder and is finished as a root, so its copied bytes begin
      // with the root offset the reader follows.
      FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
      xattrListBuilder.finish(JfsFileXattrListProto.pack(xattrListBuilder, _o.getXattrList()));
      _xattrList = builder.createString(xattrListBuilder.dataBuffer());
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      // The copy into the outer builder happens before createJfsGetXattrsRequestProto opens the
      // table, as the builder forbids creating objects while a table is open.
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsGetXattrsRequestProto(
      builder,
      _path,
      _xattrList,
      _extraOptionsList);
  }
}
