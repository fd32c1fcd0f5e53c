/*
 * Reads and writes the flat binary reply to a simplified object-metadata lookup. The reply holds a
 * nested generic reply, an entity tag, a size, a last-modified time and a version id. Readers wrap
 * a little-endian buffer and find each field through the table's vtable, giving null or 0 when a
 * field is absent. Writers go through pack, which first puts the strings and the nested generic
 * reply into the builder and then opens, fills and closes the five-slot table. unpack copies the
 * fields into a plain JdoObjGetSimplifiedObjectMetaReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Each instance is a reusable view: __assign points it at a table position in a given buffer, so
 * one object can walk many tables in turn.
 */
@SuppressWarnings("unused")
public final class JdoObjGetSimplifiedObjectMetaReplyProto extends Table {
  /**
   * Calls a marker method on the runtime's Constants, so a runtime that lacks it fails with a
   * linkage error rather than misreading buffers.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjGetSimplifiedObjectMetaReplyProto getRootAsJdoObjGetSimplifiedObjectMetaReplyProto(ByteBuffer _bb) { return getRootAsJdoObjGetSimplifiedObjectMetaReplyProto(_bb, new JdoObjGetSimplifiedObjectMetaReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian, then reads the 32-bit root offset at its
   * current position and adds that position; for example, position 0 holding 12 puts the table at
   * byte 12. The absolute read leaves the buffer's position unchanged.
   */
  public static JdoObjGetSimplifiedObjectMetaReplyProto getRootAsJdoObjGetSimplifiedObjectMetaReplyProto(ByteBuffer _bb, JdoObjGetSimplifiedObjectMetaReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjGetSimplifiedObjectMetaReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6, 8, 10 and 12 are slots 0 to 4 (4 + 2 × slot), matching the indices the
   * add methods pass to the builder; __offset gives 0 for a missing slot, which becomes null here.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * The genericReply bytes are themselves a finished buffer: __vector finds where the byte data
   * starts and __indirect follows its leading root offset to the nested table, which reads from
   * this object's buffer.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String eTag() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer eTagAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer eTagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * An absent slot reads as 0, so a stored size of 0 and a missing size look the same.
   */
  public long size() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Overwrites the 8 bytes in place. Returns false when the slot is absent, for instance when size
   * was written as 0 and the builder left it out, because a finished buffer can't gain a field.
   */
  public boolean mutateSize(long size) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
  public long lastModified() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLastModified(long lastModified) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, lastModified); return true; } else { return false; } }
  public String versionId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  /**
   * Adds the two 8-byte longs before the 4-byte offsets so the longs need no padding between
   * smaller fields; each field's slot comes from its index, not from the order of the calls.
   */
  public static int createJdoObjGetSimplifiedObjectMetaReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset,
      int eTagOffset,
      long size,
      long lastModified,
      int versionIdOffset) {
    builder.startTable(5);
    JdoObjGetSimplifiedObjectMetaReplyProto.addLastModified(builder, lastModified);
    JdoObjGetSimplifiedObjectMetaReplyProto.addSize(builder, size);
    JdoObjGetSimplifiedObjectMetaReplyProto.addVersionId(builder, versionIdOffset);
    JdoObjGetSimplifiedObjectMetaReplyProto.addETag(builder, eTagOffset);
    JdoObjGetSimplifiedObjectMetaReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjGetSimplifiedObjectMetaReplyProto.endJdoObjGetSimplifiedObjectMetaReplyProto(builder);
  }

  /**
   * For manual building, call start, then any add methods, then end. Every offset passed to an add
   * method must already exist in the same builder, since nothing else can be created while the
   * table is open.
   */
  public static void startJdoObjGetSimplifiedObjectMetaReplyProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addETag(FlatBufferBuilder builder, int eTagOffset) { builder.addOffset(1, eTagOffset, 0); }
  /**
   * With default 0L the builder omits a size of 0 unless it is set to force defaults, so readers
   * fall back to 0.
   */
  public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(2, size, 0L); }
  public static void addLastModified(FlatBufferBuilder builder, long lastModified) { builder.addLong(3, lastModified, 0L); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(4, versionIdOffset, 0); }
  /**
   * Returns the table's offset within the builder, ready for finish or for a parent table.
   */
  public static int endJdoObjGetSimplifiedObjectMetaReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjGetSimplifiedObjectMetaReplyProto get(int j) { return get(new JdoObjGetSimplifiedObjectMetaReplyProto(), j); }
    /**
     * Element j is found by __element and followed with __indirect; passing obj reuses it, while
     * the one-argument get allocates a new view on every call.
     */
    public JdoObjGetSimplifiedObjectMetaReplyProto get(JdoObjGetSimplifiedObjectMetaReplyProto obj, int j) {  return obj.__assign(JdoObjGetSimplifiedObjectMetaReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjGetSimplifiedObjectMetaReply unpack() {
    JdoObjGetSimplifiedObjectMetaReply _o = new JdoObjGetSimplifiedObjectMetaReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings become null and absent longs become 0, so the unpacked object can't tell a
   * missing size from a zero one.
   */
  public void unpackTo(JdoObjGetSimplifiedObjectMetaReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    _o.setGenericReply(_oGenericReply == null ? null : _oGenericReply.unpack());
    java.lang.String _oETag = eTag();
    _o.setETag(_oETag);
    long _oSize = size();
    _o.setSize(_oSize);
    long _oLastModified = lastModified();
    _o.setLastModified(_oLastModified);
    java.lang.String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjGetSimplifiedObjectMetaReply _o) {
    // A 0 result, used as an offset, makes a parent's add method leave its slot empty.
    if (_o == null) return 0;
    int _genericReply =  0;
    if (_o.getGenericReply() != null) {
      // The nested reply is packed and finished in a builder of its own, so its bytes form a
      // self-contained buffer with a root offset that genericReplyAsJdoObjGenericReply can follow.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset =
          JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      // The finished bytes are copied into this builder as a byte vector before the table is
      // started, because the builder can't create vectors inside an open table.
      _genericReply = builder.createString(genericReplyBuffer);
    }
    // A null string maps to offset 0 and leaves its slot empty; an empty string is still stored as
    // a zero-length string.
    int _eTag = _o.getETag() == null ? 0 : builder.createString(_o.getETag());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    return createJdoObjGetSimplifiedObjectMetaReplyProto(
        builder,
        _genericReply,
        _eTag,
        _o.getSize(),
        _o.getLastModified(),
        _versionId);
  }
}
