/*
 * Reads and writes a FlatBuffers table holding a request id string, a vector of restore item
 * strings and a skip list. The skip list is kept as a byte string that itself contains a complete,
 * finished JdoErrorPathListProto buffer. pack builds that buffer in a second builder and stores
 * its bytes, and skipListAsJdoErrorPathList follows the embedded root offset to reach it. unpack
 * and pack convert to and from JdoRestoreReply, with pack creating all strings and the vector
 * before the table is opened.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.StringVector;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRestoreReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRestoreReplyProto getRootAsJdoRestoreReplyProto(ByteBuffer _bb) { return getRootAsJdoRestoreReplyProto(_bb, new JdoRestoreReplyProto()); }
  public static JdoRestoreReplyProto getRootAsJdoRestoreReplyProto(ByteBuffer _bb, JdoRestoreReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRestoreReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String requestId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer requestIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer requestIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * __vector(o) gives the start of the vector's elements, each a 4-byte offset to a string, so
   * item j sits at +j*4; j must be below restoreItemsLength().
   */
  public String restoreItems(int j) { int o = __offset(6); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * An absent vector counts as length 0.
   */
  public int restoreItemsLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public StringVector restoreItemsVector() { return restoreItemsVector(new StringVector()); }
  public StringVector restoreItemsVector(StringVector obj) { int o = __offset(6); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  /**
   * The raw field is a byte string; skipListAsJdoErrorPathList reads the same bytes as a table.
   */
  public String skipList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer skipListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer skipListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoErrorPathListProto skipListAsJdoErrorPathList() { return skipListAsJdoErrorPathList(new JdoErrorPathListProto()); }
  /**
   * __vector(o) points at the first byte of the embedded buffer, whose leading 4 bytes are that
   * buffer's root offset. __indirect adds that offset to reach the nested table, which works
   * because FlatBuffers offsets are relative to their own location.
   */
  public JdoErrorPathListProto skipListAsJdoErrorPathList(JdoErrorPathListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRestoreReplyProto(FlatBufferBuilder builder,
      int requestIdOffset,
      int restoreItemsOffset,
      int skipListOffset) {
    // There are three slots: request id, restore items and skip list.
    builder.startTable(3);
    JdoRestoreReplyProto.addSkipList(builder, skipListOffset);
    JdoRestoreReplyProto.addRestoreItems(builder, restoreItemsOffset);
    JdoRestoreReplyProto.addRequestId(builder, requestIdOffset);
    return JdoRestoreReplyProto.endJdoRestoreReplyProto(builder);
  }

  public static void startJdoRestoreReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addRequestId(FlatBufferBuilder builder, int requestIdOffset) { builder.addOffset(0, requestIdOffset, 0); }
  public static void addRestoreItems(FlatBufferBuilder builder, int restoreItemsOffset) { builder.addOffset(1, restoreItemsOffset, 0); }
  /**
   * The builder writes back to front, so offsets are added from the last element down and data[0]
   * ends up as element 0. For items {a, b}, b is pushed first, and restoreItems(0) returns a.
   */
  public static int createRestoreItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * The caller then adds numElems offsets in reverse order and calls builder.endVector.
   */
  public static void startRestoreItemsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addSkipList(FlatBufferBuilder builder, int skipListOffset) { builder.addOffset(2, skipListOffset, 0); }
  public static int endJdoRestoreReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRestoreReplyProto get(int j) { return get(new JdoRestoreReplyProto(), j); }
    public JdoRestoreReplyProto get(JdoRestoreReplyProto obj, int j) {  return obj.__assign(JdoRestoreReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRestoreReply unpack() {
    JdoRestoreReply _o = new JdoRestoreReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRestoreReply _o) {
    String _oRequestId = requestId();
    _o.setRequestId(_oRequestId);
    // An absent vector yields an empty array, not null, so a reply packed with null items unpacks
    // with zero items.
    String[] _oRestoreItems = new String[restoreItemsLength()];
    for (int _j = 0; _j < restoreItemsLength(); _j++) { _oRestoreItems[_j] = restoreItems(_j); }
    _o.setRestoreItems(_oRestoreItems);
    // The nested table is unpacked as well; it is null only when the field is absent.
    JdoErrorPathListProto _oSkipList = skipListAsJdoErrorPathList();
    _o.setSkipList(_oSkipList != null ? _oSkipList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoRestoreReply _o) {
    if (_o == null) return 0;
    int _requestId = _o.getRequestId() == null ? 0 : builder.createString(_o.getRequestId());
    // Stays 0 when the items are null, which omits the field.
    int _restoreItems = 0;
    if (_o.getRestoreItems() != null) {
      int[] __restoreItems = new int[_o.getRestoreItems().length];
      int _j = 0;
      // Each string is created before createRestoreItemsVector starts the vector, since the
      // builder forbids creating objects inside an open vector.
      for (String _e : _o.getRestoreItems()) {
        __restoreItems[_j] = builder.createString(_e);
        _j++;
      }
      _restoreItems = JdoRestoreReplyProto.createRestoreItemsVector(builder, __restoreItems);
    }
    // store skiplist as string
    int _skipList = 0;
    if (_o.getSkipList() != null) {
      // A separate builder is needed because the nested list must be finished as an independent
      // buffer with its own root offset; building it in the outer builder would not produce that
      // header.
      FlatBufferBuilder skipListBuilder = FlatBufferBuilderFactory.getBuilder();
      int skipListBuilderOffset = JdoErrorPathListProto.pack(skipListBuilder, _o.getSkipList());
      skipListBuilder.finish(skipListBuilderOffset);
      ByteBuffer skipListBuffer = skipListBuilder.dataBuffer();
      // The finished bytes, root offset included, are stored in the outer buffer as a string
      // field, which is the layout skipListAsJdoErrorPathList expects to find.
      _skipList = builder.createString(skipListBuffer);
    }
    return createJdoRestoreReplyProto(
      builder,
      _requestId,
      _restoreItems,
      _skipList);
  }
}
