/*
 * Reads and writes a request table with three optional fields: a path string and two byte vectors.
 * Each byte vector holds a complete finished nested buffer, one for a file-xattr list and one for
 * extra options. getRootAsJdoGetXattrsRequestProto places a view on the root table, and the typed
 * accessors read each nested table in place inside the same buffer. pack converts a
 * JdoGetXattrsRequest by building the string and both nested buffers before it opens the table,
 * and unpack rebuilds the object through unpackTo.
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
public final class JdoGetXattrsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrsRequestProto getRootAsJdoGetXattrsRequestProto(ByteBuffer _bb) { return getRootAsJdoGetXattrsRequestProto(_bb, new JdoGetXattrsRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer. It then adds the root offset stored at the
   * current position to that position, so an offset of 16 at position 0 puts the table at 16.
   */
  public static JdoGetXattrsRequestProto getRootAsJdoGetXattrsRequestProto(ByteBuffer _bb, JdoGetXattrsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots 0, 1 and 2 are read at vtable offsets 4, 6 and 8, which match the slots passed to
   * addPath, addXattrList and addExtraOptionsList.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String xattrList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoFileXattrListProto xattrListAsJdoFileXattrList() { return xattrListAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * Starts at the first byte of the slot 1 vector and follows the nested buffer's root offset from
   * there. It returns null when the list was never written.
   */
  public JdoFileXattrListProto xattrListAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Same as the xattr list, but for slot 2, which holds its own nested buffer with the options
   * table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetXattrsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xattrListOffset,
      int extraOptionsListOffset) {
    // Fields are added in reverse slot order. Each add carries its slot number, so readers are not
    // affected by the order.
    builder.startTable(3);
    JdoGetXattrsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetXattrsRequestProto.addXattrList(builder, xattrListOffset);
    JdoGetXattrsRequestProto.addPath(builder, pathOffset);
    return JdoGetXattrsRequestProto.endJdoGetXattrsRequestProto(builder);
  }

  public static void startJdoGetXattrsRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(1, xattrListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoGetXattrsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrsRequestProto get(int j) { return get(new JdoGetXattrsRequestProto(), j); }
    /**
     * Reads element j's offset and follows it to its table. A caller-supplied obj lets a loop
     * reuse one view.
     */
    public JdoGetXattrsRequestProto get(JdoGetXattrsRequestProto obj, int j) {  return obj.__assign(JdoGetXattrsRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrsRequest unpack() {
    JdoGetXattrsRequest _o = new JdoGetXattrsRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent nested fields are set to null on the target rather than to empty objects. Present ones
   * are unpacked recursively into new objects.
   */
  public void unpackTo(JdoGetXattrsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoFileXattrListProto _oXattrList = xattrListAsJdoFileXattrList();
    _o.setXattrList(_oXattrList != null ? _oXattrList.unpack() : null);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetXattrsRequest _o) {
    // A null request gives offset 0, so a parent table omits the field.
    if (_o == null) return 0;
    // The path string is created now because strings cannot be added once the table is open. A
    // null path gives offset 0 and the slot is left out.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xattrList = 0;
    if (_o.getXattrList() != null) {
      // The xattr list is packed and finished in its own builder. Its finished bytes are then
      // copied into this builder as a byte vector, so readers reach it through the nested root
      // offset.
      FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
      int xattrListBuilderOffset = JdoFileXattrListProto.pack(xattrListBuilder, _o.getXattrList());
      xattrListBuilder.finish(xattrListBuilderOffset);
      ByteBuffer xattrListBuffer = xattrListBuilder.dataBuffer();
      _xattrList = builder.createString(xattrListBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Works like the xattr list: the options are finished separately and copied in. Both offsets
      // therefore exist before createJdoGetXattrsRequestProto opens the table.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetXattrsRequestProto(
      builder,
      _path,
      _xattrList,
      _extraOptionsList);
  }
}
