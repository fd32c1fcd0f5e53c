/*
 * Encodes one part entry (a 32-bit part number, a 64-bit size and an ETag string) as a FlatBuffers
 * table, and converts it to and from the JdoObjectPart holder. Reads go through a positioned
 * accessor whose getters return 0 or null for absent fields. pack creates the ETag string first
 * and then builds the table in one call.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjectPartProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjectPartProto getRootAsJdoObjectPartProto(ByteBuffer _bb) { return getRootAsJdoObjectPartProto(_bb, new JdoObjectPartProto()); }
  public static JdoObjectPartProto getRootAsJdoObjectPartProto(ByteBuffer _bb, JdoObjectPartProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjectPartProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public int partNum() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutatePartNum(int part_num) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, part_num); return true; } else { return false; } }
  /**
   * Slot 1 sits at vtable offset 6 and holds a 64-bit value read in little-endian order; an absent
   * slot reads as 0L. Like mutatePartNum, this returns false when the field was omitted for being
   * the default, so a size of 0 cannot be changed in place.
   */
  public long size() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSize(long size) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
  public String eTag() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer eTagAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer eTagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoObjectPartProto(FlatBufferBuilder builder,
      int part_num,
      long size,
      int e_tagOffset) {
    // The 8-byte size goes in first, then the 4-byte offset and int. Adding larger scalars first
    // reduces the padding the builder inserts for alignment, and the slot index passed to each add
    // method still decides which getter reads the value.
    builder.startTable(3);
    JdoObjectPartProto.addSize(builder, size);
    JdoObjectPartProto.addETag(builder, e_tagOffset);
    JdoObjectPartProto.addPartNum(builder, part_num);
    return JdoObjectPartProto.endJdoObjectPartProto(builder);
  }

  public static void startJdoObjectPartProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPartNum(FlatBufferBuilder builder, int partNum) { builder.addInt(0, partNum, 0); }
  public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(1, size, 0L); }
  public static void addETag(FlatBufferBuilder builder, int eTagOffset) { builder.addOffset(2, eTagOffset, 0); }
  public static int endJdoObjectPartProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjectPartProto get(int j) { return get(new JdoObjectPartProto(), j); }
    public JdoObjectPartProto get(JdoObjectPartProto obj, int j) {  return obj.__assign(JdoObjectPartProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjectPart unpack() {
    JdoObjectPart _o = new JdoObjectPart();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjectPart _o) {
    int _oPartNum = partNum();
    _o.setPartNum(_oPartNum);
    long _oSize = size();
    _o.setSize(_oSize);
    String _oETag = eTag();
    _o.setETag(_oETag);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjectPart _o) {
    if (_o == null) return 0;
    // A null ETag becomes offset 0 and is left out, so it reads back as null. A part number or
    // size of 0 is also left out and reads back as 0, so a round trip keeps these values even
    // though nothing is stored.
    int _eTag = _o.getETag() == null ? 0 : builder.createString(_o.getETag());
    return createJdoObjectPartProto(
      builder,
      _o.getPartNum(),
      _o.getSize(),
      _eTag);
  }
}
