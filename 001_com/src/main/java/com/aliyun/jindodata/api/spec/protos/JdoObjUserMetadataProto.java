/*
 * Holds one user metadata pair, a key string and a value string, as a two-field FlatBuffers table,
 * and converts it to and from the plain JdoObjUserMetadata holder. JdoObjUserMetadataListProto
 * reaches these tables through its vector of offsets, positioning an accessor with __assign, while
 * getRootAs... reads one stored as a buffer root. pack writes the two strings first and then
 * builds the table in a single call.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjUserMetadataProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjUserMetadataProto getRootAsJdoObjUserMetadataProto(ByteBuffer _bb) { return getRootAsJdoObjUserMetadataProto(_bb, new JdoObjUserMetadataProto()); }
  public static JdoObjUserMetadataProto getRootAsJdoObjUserMetadataProto(ByteBuffer _bb, JdoObjUserMetadataProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjUserMetadataProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 is at vtable offset 4 and slot 1 at 6. An absent slot reads as null, so a field that
   * was never written cannot be told apart from one packed from a null string.
   */
  public String metaKey() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer metaKeyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer metaKeyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String metaValue() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer metaValueAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer metaValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoObjUserMetadataProto(FlatBufferBuilder builder,
      int meta_keyOffset,
      int meta_valueOffset) {
    // Both strings have to be created before this call. The value slot is added before the key
    // slot, but each value lands in the slot index it names.
    builder.startTable(2);
    JdoObjUserMetadataProto.addMetaValue(builder, meta_valueOffset);
    JdoObjUserMetadataProto.addMetaKey(builder, meta_keyOffset);
    return JdoObjUserMetadataProto.endJdoObjUserMetadataProto(builder);
  }

  public static void startJdoObjUserMetadataProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addMetaKey(FlatBufferBuilder builder, int metaKeyOffset) { builder.addOffset(0, metaKeyOffset, 0); }
  public static void addMetaValue(FlatBufferBuilder builder, int metaValueOffset) { builder.addOffset(1, metaValueOffset, 0); }
  public static int endJdoObjUserMetadataProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjUserMetadataProto get(int j) { return get(new JdoObjUserMetadataProto(), j); }
    /**
     * The element at index j is a 4-byte offset relative to its own position, and __indirect turns
     * it into the absolute position of the entry table.
     */
    public JdoObjUserMetadataProto get(JdoObjUserMetadataProto obj, int j) {  return obj.__assign(JdoObjUserMetadataProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjUserMetadata unpack() {
    JdoObjUserMetadata _o = new JdoObjUserMetadata();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjUserMetadata _o) {
    String _oMetaKey = metaKey();
    _o.setMetaKey(_oMetaKey);
    String _oMetaValue = metaValue();
    _o.setMetaValue(_oMetaValue);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjUserMetadata _o) {
    if (_o == null) return 0;
    // Key and value are created before the table opens. A null one becomes offset 0 and is
    // omitted, so it reads back as null, while an empty string reads back as empty.
    int _metaKey = _o.getMetaKey() == null ? 0 : builder.createString(_o.getMetaKey());
    int _metaValue = _o.getMetaValue() == null ? 0 : builder.createString(_o.getMetaValue());
    return createJdoObjUserMetadataProto(
      builder,
      _metaKey,
      _metaValue);
  }
}
