/*
 * Gives a read view and builders for a copy-object reply stored as a little-endian FlatBuffers
 * table with four fields: a nested generic reply, an etag, a version id and a last-modified long.
 * Reading starts at getRootAsJdoObjCopyObjectReplyProto, which places a view on the buffer, and
 * each accessor then finds its field through the table's vtable. Writing goes through pack, which
 * creates every string and nested buffer before createJdoObjCopyObjectReplyProto opens the table.
 * unpack turns a view back into a JdoObjCopyObjectReply.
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
public final class JdoObjCopyObjectReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjCopyObjectReplyProto getRootAsJdoObjCopyObjectReplyProto(ByteBuffer _bb) { return getRootAsJdoObjCopyObjectReplyProto(_bb, new JdoObjCopyObjectReplyProto()); }

  /**
   * Switches the caller's buffer to little-endian, then reads the 4-byte root offset at the
   * current position and adds that position: with position 0 and a stored 12, the table starts at
   * byte 12.
   */
  public static JdoObjCopyObjectReplyProto getRootAsJdoObjCopyObjectReplyProto(ByteBuffer _bb, JdoObjCopyObjectReplyProto obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public void __init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
  }

  public JdoObjCopyObjectReplyProto __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  public String genericReply() {
    // Vtable slot 4 is field 0; __offset gives 0 when the field was never written, which yields
    // null.
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer genericReplyAsByteBuffer() {
    return __vector_as_bytebuffer(4, 1);
  }

  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 4, 1);
  }

  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() {
    return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto());
  }

  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) {
    int o = __offset(4);
    // The field holds a whole finished buffer as bytes, so __vector gives its first byte and
    // __indirect follows that buffer's own root offset to the nested table, read in place from the
    // same bb.
    return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
  }

  public String etag() {
    int o = __offset(6);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer etagAsByteBuffer() {
    return __vector_as_bytebuffer(6, 1);
  }

  public ByteBuffer etagInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 6, 1);
  }

  public String versionId() {
    int o = __offset(8);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer versionIdAsByteBuffer() {
    return __vector_as_bytebuffer(8, 1);
  }

  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 8, 1);
  }

  public long lastModified() {
    int o = __offset(10);
    // An absent slot 10 reads as 0L, so a missing time and a time of 0 look the same.
    return o != 0 ? bb.getLong(o + bb_pos) : 0L;
  }

  /**
   * Writes in place only when slot 10 exists; by default addLong drops a value equal to its 0L
   * default, so a reply built with lastModified 0 has no slot and this returns false without
   * writing.
   */
  public boolean mutateLastModified(long lastModified) {
    int o = __offset(10);
    if (o != 0) {
      bb.putLong(o + bb_pos, lastModified);
      return true;
    } else {
      return false;
    }
  }

  public static int createJdoObjCopyObjectReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset,
      int etagOffset,
      int versionIdOffset,
      long lastModified) {
    // The 8-byte long is added before the 4-byte offsets to keep padding low; each add call names
    // its slot index, so the order changes byte layout only.
    builder.startTable(4);
    JdoObjCopyObjectReplyProto.addLastModified(builder, lastModified);
    JdoObjCopyObjectReplyProto.addVersionId(builder, versionIdOffset);
    JdoObjCopyObjectReplyProto.addEtag(builder, etagOffset);
    JdoObjCopyObjectReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjCopyObjectReplyProto.endJdoObjCopyObjectReplyProto(builder);
  }

  public static void startJdoObjCopyObjectReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addEtag(FlatBufferBuilder builder, int etagOffset) { builder.addOffset(1, etagOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(2, versionIdOffset, 0); }
  public static void addLastModified(FlatBufferBuilder builder, long lastModified) { builder.addLong(3, lastModified, 0L); }
  public static int endJdoObjCopyObjectReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjCopyObjectReplyProto get(int j) { return get(new JdoObjCopyObjectReplyProto(), j); }
    public JdoObjCopyObjectReplyProto get(JdoObjCopyObjectReplyProto obj, int j) {  return obj.__assign(JdoObjCopyObjectReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjCopyObjectReply unpack() {
    JdoObjCopyObjectReply _o = new JdoObjCopyObjectReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjCopyObjectReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
    String _oEtag = etag();
    _o.setEtag(_oEtag);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
    long _oLastModified = lastModified();
    _o.setLastModified(_oLastModified);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjCopyObjectReply _o) {
    if (_o == null) return 0;
    int _genericReply = 0;
    if (_o.getGenericReply() != null) {
      // The nested reply is built and finished in its own builder, then its bytes are copied into
      // this builder as a byte vector that genericReplyAsJdoObjGenericReply later reads back
      // through the nested root offset.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      _genericReply = builder.createString(genericReplyBuffer);
    }
    // Strings are made before the table is started because a builder cannot write other objects
    // while a table is open; a null value becomes offset 0 and the field is left out.
    int _etag = _o.getEtag() == null ? 0 : builder.createString(_o.getEtag());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    return createJdoObjCopyObjectReplyProto(
      builder,
      _genericReply,
      _etag,
      _versionId,
      _o.getLastModified());
  }
}
