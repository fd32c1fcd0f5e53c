/*
 * Reads and writes the flatbuffer table of an archive reply, whose single field is a vector of
 * strings in slot 0. getRootAsJdoArchiveReplyProto sets the buffer to little-endian, reads the
 * root offset at its position and binds this table, after which the accessors read items by index.
 * unpack copies all items into a JdoArchiveReply, and pack builds the strings, then the vector,
 * then the table from one.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.StringVector;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoArchiveReplyProto extends Table {
  /**
   * Fails to link if the flatbuffers runtime lacks the matching version constant.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoArchiveReplyProto getRootAsJdoArchiveReplyProto(ByteBuffer _bb) { return getRootAsJdoArchiveReplyProto(_bb, new JdoArchiveReplyProto()); }
  public static JdoArchiveReplyProto getRootAsJdoArchiveReplyProto(ByteBuffer _bb, JdoArchiveReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoArchiveReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable offset 4, and each element is a 4-byte offset to a string, so element j
   * is at 4 * j.
   */
  public String archiveItems(int j) { int o = __offset(4); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * A missing field reads as length 0, so unpack then gives an empty array, never null.
   */
  public int archiveItemsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public StringVector archiveItemsVector() { return archiveItemsVector(new StringVector()); }
  public StringVector archiveItemsVector(StringVector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoArchiveReplyProto(FlatBufferBuilder builder,
      int archiveItemsOffset) {
    builder.startTable(1);
    JdoArchiveReplyProto.addArchiveItems(builder, archiveItemsOffset);
    return JdoArchiveReplyProto.endJdoArchiveReplyProto(builder);
  }

  public static void startJdoArchiveReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * With default 0, an offset of 0 is not stored and the field stays absent.
   */
  public static void addArchiveItems(FlatBufferBuilder builder, int archiveItemsOffset) { builder.addOffset(0, archiveItemsOffset, 0); }
  /**
   * Offsets are added last to first because the builder writes backward, which leaves data[0]
   * first.
   */
  public static int createArchiveItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startArchiveItemsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoArchiveReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoArchiveReplyProto get(int j) { return get(new JdoArchiveReplyProto(), j); }
    public JdoArchiveReplyProto get(JdoArchiveReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoArchiveReply unpack() {
    JdoArchiveReply _o = new JdoArchiveReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoArchiveReply _o) {
    String[] _oArchiveItems = new String[archiveItemsLength()];
    for (int _j = 0; _j < archiveItemsLength(); ++_j) {_oArchiveItems[_j] = archiveItems(_j);}
    _o.setArchiveItems(_oArchiveItems);
  }
  public static int pack(FlatBufferBuilder builder, JdoArchiveReply _o) {
    if (_o == null) return 0;
    int _archiveItems = 0;
    // A null array leaves the offset at 0, so the field is omitted and unpacks as an empty array.
    if (_o.getArchiveItems() != null) {
      int[] __archiveItems = new int[_o.getArchiveItems().length];
      int _j = 0;
      // Each string is finished before the vector starts, since the builder cannot nest objects.
      for (String _e : _o.getArchiveItems()) { __archiveItems[_j] = builder.createString(_e); _j++; }
      _archiveItems = createArchiveItemsVector(builder, __archiveItems);
    }
    return createJdoArchiveReplyProto(
      builder,
      _archiveItems);
  }
}
