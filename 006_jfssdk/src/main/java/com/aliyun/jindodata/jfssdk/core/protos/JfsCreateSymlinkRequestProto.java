/*
 * Converts a create-symlink request between JfsCreateSymlinkRequest and a FlatBuffers table with
 * four slots: path, link, a createParent flag and a nested extra-options buffer. pack encodes the
 * strings and the nested buffer into the caller's builder. It then calls
 * createJfsCreateSymlinkRequestProto, which opens the table, adds all four fields and closes it,
 * returning the table offset for the caller to finish or embed. For reading,
 * getRootAsJfsCreateSymlinkRequestProto points a view at a finished buffer, the accessors read
 * each slot straight from that buffer, and unpack copies them into a new request object.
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
public final class JfsCreateSymlinkRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsCreateSymlinkRequestProto getRootAsJfsCreateSymlinkRequestProto(ByteBuffer _bb) { return getRootAsJfsCreateSymlinkRequestProto(_bb, new JfsCreateSymlinkRequestProto()); }
  /**
   * Reads the 4-byte root offset at the buffer's position and adds that position; a buffer at
   * position 8 holding 20 puts the table at 28. As a side effect, the buffer's byte order is set
   * to little-endian.
   */
  public static JfsCreateSymlinkRequestProto getRootAsJfsCreateSymlinkRequestProto(ByteBuffer _bb, JfsCreateSymlinkRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsCreateSymlinkRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot k lives at vtable offset 4 + 2k, so path (slot 0) is at 4, link at 6, createParent at 8
   * and extra options at 10. When __offset returns 0 the slot was not written, and the getter
   * yields null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String link() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer linkAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer linkInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * An absent flag reads as false, which is also the default addCreateParent uses, so false and
   * absent look the same to readers.
   */
  public boolean createParent() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Overwrites the stored byte in place only when the flag was written. A buffer built with false
   * has no slot, so this call returns false and changes nothing, even when asked to set true.
   */
  public boolean mutateCreateParent(boolean createParent) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(createParent ? 1 : 0)); return true; } else { return false; } }
  /**
   * The raw byte string holds a separately finished nested FlatBuffer, not readable text. Use
   * extraOptionsListAsJfsExtraOptionsList to read it.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Follows the root offset at the start of slot 3's bytes to view the nested list in place.
   * Returns null when the slot is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsCreateSymlinkRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int linkOffset,
      boolean createParent,
      int extraOptionsListOffset) {
    // Offsets are added before the boolean, but slot numbers come from each add call, not from
    // call order. Zero offsets are skipped, so null fields stay absent.
    builder.startTable(4);
    JfsCreateSymlinkRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsCreateSymlinkRequestProto.addLink(builder, linkOffset);
    JfsCreateSymlinkRequestProto.addPath(builder, pathOffset);
    JfsCreateSymlinkRequestProto.addCreateParent(builder, createParent);
    return JfsCreateSymlinkRequestProto.endJfsCreateSymlinkRequestProto(builder);
  }

  /**
   * To build by hand, call start, then the add methods for any fields wanted, then
   * endJfsCreateSymlinkRequestProto. The count of four must cover the highest slot used, which is
   * 3.
   */
  public static void startJfsCreateSymlinkRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addLink(FlatBufferBuilder builder, int linkOffset) { builder.addOffset(1, linkOffset, 0); }
  /**
   * false equals the default, so it is not written unless the builder forces defaults. Readers
   * then get false from the absent slot.
   */
  public static void addCreateParent(FlatBufferBuilder builder, boolean createParent) { builder.addBoolean(2, createParent, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJfsCreateSymlinkRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of offsets to these tables. get(obj, j) repoints obj rather than
   * allocating a new view.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsCreateSymlinkRequestProto get(int j) { return get(new JfsCreateSymlinkRequestProto(), j); }
    public JfsCreateSymlinkRequestProto get(JfsCreateSymlinkRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  /**
   * Allocates a new request and fills it through unpackTo.
   */
  public JfsCreateSymlinkRequest unpack() {
    JfsCreateSymlinkRequest _o = new JfsCreateSymlinkRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Absent strings and extra options become null, and an absent flag becomes false. A request with
   * createParent false therefore unpacks the same whether or not the flag was written.
   */
  public void unpackTo(JfsCreateSymlinkRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oLink = link();
    _o.setLink(_oLink);
    boolean _oCreateParent = createParent();
    _o.setCreateParent(_oCreateParent);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  /**
   * Returns 0 for a null request, which a parent treats as an absent field. Strings and nested
   * data are built here, before the table is started in createJfsCreateSymlinkRequestProto.
   */
  public static int pack(FlatBufferBuilder builder, JfsCreateSymlinkRequest _o) {
    if (_o == null) return 0;
    // A null path or link keeps offset 0, which the add methods skip, so unpack returns null for
    // that field.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _link = _o.getLink() == null ? 0 : builder.createString(_o.getLink());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The list is packed and finished in its own builder, so it becomes a standalone buffer with
      // its root offset at the front. extraOptionsListAsJfsExtraOptionsList relies on that layout.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished bytes are copied into the outer builder as a byte vector that becomes slot 3.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The flag is passed by value rather than as an offset, because scalars are stored inline in
    // the table.
    return createJfsCreateSymlinkRequestProto(
        builder,
        _path,
        _link,
        _o.getCreateParent(),
        _extraOptionsList);
  }
}
