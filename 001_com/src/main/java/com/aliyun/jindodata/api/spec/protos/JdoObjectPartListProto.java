/*
 * Reads and writes a table whose only field is a vector of part tables. Readers bind with
 * getRootAs, then walk the vector through parts(j) or partsVector, reaching each element through a
 * 4-byte offset. pack builds every element with JdoObjectPartProto.pack first, then the offset
 * vector, then this table; unpackTo turns that back into a JdoObjectPart array.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table holding uploaded parts as a vector of tables.
 */
@SuppressWarnings("unused")
public final class JdoObjectPartListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjectPartListProto getRootAsJdoObjectPartListProto(ByteBuffer _bb) { return getRootAsJdoObjectPartListProto(_bb, new JdoObjectPartListProto()); }
  public static JdoObjectPartListProto getRootAsJdoObjectPartListProto(ByteBuffer _bb, JdoObjectPartListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjectPartListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoObjectPartProto parts(int j) { return parts(new JdoObjectPartProto(), j); }
  /**
   * The vector holds 4-byte offsets, so element j sits at the vector start plus j*4, and
   * __indirect follows it to the part table; j must stay below partsLength().
   */
  public JdoObjectPartProto parts(JdoObjectPartProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent field gives 0 here, so unpackTo produces an empty array, not null, when pack wrote
   * no vector.
   */
  public int partsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoObjectPartProto.Vector partsVector() { return partsVector(new JdoObjectPartProto.Vector()); }
  public JdoObjectPartProto.Vector partsVector(JdoObjectPartProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjectPartListProto(FlatBufferBuilder builder,
      int partsOffset) {
    builder.startTable(1);
    JdoObjectPartListProto.addParts(builder, partsOffset);
    return JdoObjectPartListProto.endJdoObjectPartListProto(builder);
  }

  public static void startJdoObjectPartListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addParts(FlatBufferBuilder builder, int partsOffset) { builder.addOffset(0, partsOffset, 0); }
  /**
   * The builder grows from the end backwards, so offsets are added last to first; for data {a, b,
   * c} it adds c, b, a, and parts(0) then reads a.
   */
  public static int createPartsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startPartsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjectPartListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjectPartListProto get(int j) { return get(new JdoObjectPartListProto(), j); }
    public JdoObjectPartListProto get(JdoObjectPartListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoObjectPartList unpack() {
    JdoObjectPartList _o = new JdoObjectPartList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjectPartList _o) {
    JdoObjectPart[] _oParts = new JdoObjectPart[partsLength()];
    // Each element becomes a new JdoObjectPart through its own unpack, and the loop re-reads
    // partsLength() on every pass.
    for (int _j = 0; _j < partsLength(); ++_j) { _oParts[_j] = parts(_j) != null ? parts(_j).unpack() : null; }
    _o.setParts(_oParts);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjectPartList _o) {
    if (_o == null) return 0;
    int _parts = 0;
    // A null parts array leaves _parts at 0, so no vector is written and it reads back as an empty
    // array; an empty array writes a zero-length vector instead.
    if (_o.getParts() != null) {
      int[] __parts = new int[_o.getParts().length];
      int _j = 0;
      // All element tables are finished before createPartsVector opens the vector, since the
      // builder cannot nest objects.
      for (JdoObjectPart _e : _o.getParts()) { __parts[_j] = JdoObjectPartProto.pack(builder, _e); _j++; }
      _parts = createPartsVector(builder, __parts);
    }
    return createJdoObjectPartListProto(
      builder,
      _parts);
  }
}
