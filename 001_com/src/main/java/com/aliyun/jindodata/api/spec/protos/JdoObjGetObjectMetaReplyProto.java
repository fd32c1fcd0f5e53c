/*
 * Encodes and decodes a get-object-meta reply whose three members are themselves FlatBuffers
 * tables. Each member is packed into its own finished buffer, and those bytes are stored in this
 * table as a byte string. The string accessors return those bytes as they are. The As accessors
 * view the nested table in place by resolving the nested root offset inside the same buffer.
 * unpack turns the whole tree into JdoObjGetObjectMetaReply objects through each nested proto's
 * unpack, and pack runs the reverse, building every nested buffer before the outer table is
 * opened.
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
public final class JdoObjGetObjectMetaReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjGetObjectMetaReplyProto getRootAsJdoObjGetObjectMetaReplyProto(ByteBuffer _bb) { return getRootAsJdoObjGetObjectMetaReplyProto(_bb, new JdoObjGetObjectMetaReplyProto()); }
  public static JdoObjGetObjectMetaReplyProto getRootAsJdoObjGetObjectMetaReplyProto(ByteBuffer _bb, JdoObjGetObjectMetaReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjGetObjectMetaReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Decodes the stored bytes as a String. They hold a finished nested FlatBuffer, which
   * genericReplyAsJdoObjGenericReply reads as a table.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * __vector(o) gives the start of the byte string's data, which is the start of the nested
   * buffer. That buffer begins with its own root offset, so __indirect adds it to reach the table.
   * For example, data at 200 holding 16 puts the nested table at 216. The view shares bb with this
   * table, so nothing is copied.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String userMetadata() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userMetadataAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer userMetadataInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoObjUserMetadataListProto userMetadataAsJdoObjUserMetadataList() { return userMetadataAsJdoObjUserMetadataList(new JdoObjUserMetadataListProto()); }
  /**
   * Same nested-buffer lookup as the generic reply, for slot 1 (vtable offset 6).
   */
  public JdoObjUserMetadataListProto userMetadataAsJdoObjUserMetadataList(JdoObjUserMetadataListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String objectMeta() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer objectMetaAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer objectMetaInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoObjObjectMetaProto objectMetaAsJdoObjObjectMeta() { return objectMetaAsJdoObjObjectMeta(new JdoObjObjectMetaProto()); }
  /**
   * Same nested-buffer lookup for slot 2 (vtable offset 8).
   */
  public JdoObjObjectMetaProto objectMetaAsJdoObjObjectMeta(JdoObjObjectMetaProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoObjGetObjectMetaReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset,
      int userMetadataOffset,
      int objectMetaOffset) {
    builder.startTable(3);
    // Slots come from the index each add method passes, so adding them in reverse leaves the
    // layout readers see unchanged.
    JdoObjGetObjectMetaReplyProto.addObjectMeta(builder, objectMetaOffset);
    JdoObjGetObjectMetaReplyProto.addUserMetadata(builder, userMetadataOffset);
    JdoObjGetObjectMetaReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjGetObjectMetaReplyProto.endJdoObjGetObjectMetaReplyProto(builder);
  }

  public static void startJdoObjGetObjectMetaReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addUserMetadata(FlatBufferBuilder builder, int userMetadataOffset) { builder.addOffset(1, userMetadataOffset, 0); }
  public static void addObjectMeta(FlatBufferBuilder builder, int objectMetaOffset) { builder.addOffset(2, objectMetaOffset, 0); }
  public static int endJdoObjGetObjectMetaReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjGetObjectMetaReplyProto get(int j) { return get(new JdoObjGetObjectMetaReplyProto(), j); }
    /**
     * Entry j holds an offset to a table in bb itself, not a nested buffer, so no extra root
     * offset is followed here.
     */
    public JdoObjGetObjectMetaReplyProto get(JdoObjGetObjectMetaReplyProto obj, int j) {  return obj.__assign(JdoObjGetObjectMetaReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoObjGetObjectMetaReply unpack() {
    JdoObjGetObjectMetaReply _o = new JdoObjGetObjectMetaReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoObjGetObjectMetaReply _o) {
    // Nested members are optional; pack() writes 0 for null ones.
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
    JdoObjUserMetadataListProto _oUserMetadata = userMetadataAsJdoObjUserMetadataList();
    _o.setUserMetadata(_oUserMetadata != null ? _oUserMetadata.unpack() : null);
    JdoObjObjectMetaProto _oObjectMeta = objectMetaAsJdoObjObjectMeta();
    _o.setObjectMeta(_oObjectMeta != null ? _oObjectMeta.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoObjGetObjectMetaReply _o) {
    if (_o == null) return 0;
    int _genericReply = 0;
    if (_o.getGenericReply() != null) {
      // Each member needs its own builder because it must become a complete buffer with its own
      // root offset. Only then does the reader's __indirect on the vector data land on the table.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      // finish writes the root offset at the front of the data. Without it, the embedded bytes
      // would have no root for the As accessors to follow.
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      // createString with a ByteBuffer copies the remaining bytes of the finished buffer into a
      // byte vector in the outer builder. This happens before createJdoObjGetObjectMetaReplyProto
      // opens the outer table, as FlatBuffers requires.
      _genericReply = builder.createString(genericReplyBuffer);
    };
    int _userMetadata = 0;
    if (_o.getUserMetadata() != null) {
      FlatBufferBuilder userMetadataBuilder = FlatBufferBuilderFactory.getBuilder();
      int userMetadataBuilderOffset = JdoObjUserMetadataListProto.pack(userMetadataBuilder, _o.getUserMetadata());
      userMetadataBuilder.finish(userMetadataBuilderOffset);
      ByteBuffer userMetadataBuffer = userMetadataBuilder.dataBuffer();
      _userMetadata = builder.createString(userMetadataBuffer);
    };
    int _objectMeta = 0;
    if (_o.getObjectMeta() != null) {
      FlatBufferBuilder objectMetaBuilder = FlatBufferBuilderFactory.getBuilder();
      int objectMetaBuilderOffset = JdoObjObjectMetaProto.pack(objectMetaBuilder, _o.getObjectMeta());
      objectMetaBuilder.finish(objectMetaBuilderOffset);
      ByteBuffer objectMetaBuffer = objectMetaBuilder.dataBuffer();
      _objectMeta = builder.createString(objectMetaBuffer);
    };
    // Any member still at 0 is omitted, so its As accessor returns null and unpackTo stores null
    // for it.
    return createJdoObjGetObjectMetaReplyProto(
      builder,
      _genericReply,
      _userMetadata,
      _objectMeta);
  }
}
