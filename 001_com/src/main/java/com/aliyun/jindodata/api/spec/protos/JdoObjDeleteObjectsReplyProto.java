/*
 * Reads and writes the FlatBuffers form of a multi-object delete reply. Slot 0 holds the generic
 * reply as a byte vector containing a separately finished nested buffer. Slot 1 holds a vector of
 * string offsets naming the deleted objects. pack builds the nested reply in its own builder,
 * copies its bytes in, writes each name string and then the offset vector, and only then the
 * table, since a builder cannot create strings or vectors while a table is open. unpackTo reverses
 * this into a JdoObjDeleteObjectsReply.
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
public final class JdoObjDeleteObjectsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjDeleteObjectsReplyProto getRootAsJdoObjDeleteObjectsReplyProto(ByteBuffer _bb) { return getRootAsJdoObjDeleteObjectsReplyProto(_bb, new JdoObjDeleteObjectsReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the root offset found at its position
   * to that position.
   */
  public static JdoObjDeleteObjectsReplyProto getRootAsJdoObjDeleteObjectsReplyProto(ByteBuffer _bb, JdoObjDeleteObjectsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjDeleteObjectsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * The vector's bytes are a complete finished buffer, so __indirect follows the root offset at
   * their start to reach the nested table inside the same ByteBuffer.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Each element is a 4-byte offset, so entry j sits at the vector start plus j*4. The caller must
   * keep j below deletedObjectsLength().
   */
  public String deletedObjects(int j) { int o = __offset(6); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * Returns 0 when the field is absent, which is why unpacking an absent list yields an empty
   * array rather than null.
   */
  public int deletedObjectsLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public StringVector deletedObjectsVector() { return deletedObjectsVector(new StringVector()); }
  /**
   * Returns null when the list is absent; otherwise it views the same buffer with 4-byte elements.
   */
  public StringVector deletedObjectsVector(StringVector obj) { int o = __offset(6); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjDeleteObjectsReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset,
      int deletedObjectsOffset) {
    builder.startTable(2);
    JdoObjDeleteObjectsReplyProto.addDeletedObjects(builder, deletedObjectsOffset);
    JdoObjDeleteObjectsReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjDeleteObjectsReplyProto.endJdoObjDeleteObjectsReplyProto(builder);
  }

  public static void startJdoObjDeleteObjectsReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addDeletedObjects(FlatBufferBuilder builder, int deletedObjectsOffset) { builder.addOffset(1, deletedObjectsOffset, 0); }
  /**
   * Offsets are pushed from last to first because the builder writes back to front. For data {a,
   * b, c} the pushes are c, b, a, and readers see a at index 0.
   */
  public static int createDeletedObjectsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call, the caller must add numElems offsets in reverse order and call endVector
   * before starting the table.
   */
  public static void startDeletedObjectsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjDeleteObjectsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjDeleteObjectsReplyProto get(int j) { return get(new JdoObjDeleteObjectsReplyProto(), j); }
    public JdoObjDeleteObjectsReplyProto get(JdoObjDeleteObjectsReplyProto obj, int j) {  return obj.__assign(JdoObjDeleteObjectsReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjDeleteObjectsReply unpack() {
    JdoObjDeleteObjectsReply _o = new JdoObjDeleteObjectsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjDeleteObjectsReply _o) {
    {
      JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
      _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
    }
    {
      // An absent field gives a zero-length array, so the reply never ends up with null here.
      String[] _o_DeletedObjects = new String[deletedObjectsLength()];
        for (int _j = 0; _j < deletedObjectsLength(); ++_j) {_o_DeletedObjects[_j] = deletedObjects(_j);}
        _o.setDeletedObjects(_o_DeletedObjects);
    }
  }
  public static int pack(FlatBufferBuilder builder, JdoObjDeleteObjectsReply _o) {
    // A null reply packs to offset 0.
    if (_o == null) return 0;
    int _genericReply = 0;
    if(_o.getGenericReply() != null) {
      // The nested reply is packed and finished in a fresh builder to form a standalone buffer.
      // Its bytes are then copied into the outer builder as the byte vector that
      // genericReplyAsJdoObjGenericReply reads back.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      _genericReply = builder.createString(genericReplyBuffer);
    }
    int _deletedObjects = 0;
    if(_o.getDeletedObjects() != null) {
      int[] __deletedObjects = new int[_o.getDeletedObjects().length];
      int _j = 0;
      // Every name string is created before the vector starts, because strings cannot be written
      // while a vector is under construction.
      for (String _e : _o.getDeletedObjects()) { __deletedObjects[_j] = builder.createString(_e); _j++;}
      _deletedObjects = createDeletedObjectsVector(builder, __deletedObjects);
    }
    return createJdoObjDeleteObjectsReplyProto(
      builder, 
      _genericReply, 
      _deletedObjects);
  }
}
