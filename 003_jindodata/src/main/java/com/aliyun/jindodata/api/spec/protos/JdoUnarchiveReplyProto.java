/*
 * Reads and writes a FlatBuffers table whose only slot holds a vector of strings, the unarchived
 * items. Readers index the vector through unArchiveItems and unArchiveItemsLength, or take a
 * StringVector over it, and unpack copies every item into a String array in a JdoUnarchiveReply.
 * pack must create every string first, then the vector of their offsets, then the table, because
 * the builder allows only one open object at a time.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.StringVector;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for an unarchive reply: the paths that were unarchived.
 */
@SuppressWarnings("unused")
public final class JdoUnarchiveReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoUnarchiveReplyProto getRootAsJdoUnarchiveReplyProto(ByteBuffer _bb) { return getRootAsJdoUnarchiveReplyProto(_bb, new JdoUnarchiveReplyProto()); }
  public static JdoUnarchiveReplyProto getRootAsJdoUnarchiveReplyProto(ByteBuffer _bb, JdoUnarchiveReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoUnarchiveReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Each element is a 4-byte offset, so item j sits at the vector start plus j*4, which __string
   * follows; j must be below unArchiveItemsLength(), and a missing vector gives null.
   */
  public String unArchiveItems(int j) { int o = __offset(4); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * A missing vector counts as length 0.
   */
  public int unArchiveItemsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public StringVector unArchiveItemsVector() { return unArchiveItemsVector(new StringVector()); }
  public StringVector unArchiveItemsVector(StringVector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoUnarchiveReplyProto(FlatBufferBuilder builder,
      int un_archive_itemsOffset) {
    builder.startTable(1);
    JdoUnarchiveReplyProto.addUnArchiveItems(builder, un_archive_itemsOffset);
    return JdoUnarchiveReplyProto.endJdoUnarchiveReplyProto(builder);
  }

  public static void startJdoUnarchiveReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addUnArchiveItems(FlatBufferBuilder builder, int unArchiveItemsOffset) { builder.addOffset(0, unArchiveItemsOffset, 0); }
  /**
   * Element size and alignment are both 4. The builder writes back to front, so offsets are added
   * from the last index down: for {a, b, c} it adds c, b, a, and readers see a, b, c.
   */
  public static int createUnArchiveItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this, the caller must add numElems offsets in reverse order and then call endVector.
   */
  public static void startUnArchiveItemsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoUnarchiveReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoUnarchiveReplyProto get(int j) { return get(new JdoUnarchiveReplyProto(), j); }
    public JdoUnarchiveReplyProto get(JdoUnarchiveReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoUnarchiveReply unpack() {
    JdoUnarchiveReply _o = new JdoUnarchiveReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoUnarchiveReply _o) {
    // An absent vector yields an empty array, not null, so a reply packed from a null array
    // unpacks with a zero-length array.
    String[] _oUnArchiveItems = new String[unArchiveItemsLength()];
    for (int _j = 0; _j < unArchiveItemsLength(); ++_j) { _oUnArchiveItems[_j] = unArchiveItems(_j); }
    _o.setUnArchiveItems(_oUnArchiveItems);
  }
  public static int pack(FlatBufferBuilder builder, JdoUnarchiveReply _o) {
    if (_o == null) return 0;
    int _unArchiveItems = 0;
    if (_o.getUnArchiveItems() != null) {
      int[] __unArchiveItems = new int[_o.getUnArchiveItems().length];
      int _j = 0;
      // Every string is created before createUnArchiveItemsVector starts the vector; each element
      // goes to createString with no null check.
      for (String _e : _o.getUnArchiveItems()) { __unArchiveItems[_j] = builder.createString(_e); _j++; }
      _unArchiveItems = createUnArchiveItemsVector(builder, __unArchiveItems);
    }
    return createJdoUnarchiveReplyProto(
      builder,
      _unArchiveItems);
  }
}
