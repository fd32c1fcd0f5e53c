/*
 * Reads and writes a set-quota request as a five-slot FlatBuffers table, and converts it to and
 * from JfsSetQuotaRequest. getRootAsJfsSetQuotaRequestProto places the accessor on a buffer's root
 * table, and each accessor looks its field up through the vtable, returning a default when the
 * slot is absent. pack writes the path string and the nested option bytes first, then
 * createJfsSetQuotaRequestProto fills and closes the table. The extra options are kept as a byte
 * vector that holds a separately finished buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsSetQuotaRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSetQuotaRequestProto getRootAsJfsSetQuotaRequestProto(ByteBuffer _bb) { return getRootAsJfsSetQuotaRequestProto(_bb, new JfsSetQuotaRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer. It then adds the 32-bit root offset found
   * at the current position to that position to locate the table.
   */
  public static JfsSetQuotaRequestProto getRootAsJfsSetQuotaRequestProto(ByteBuffer _bb, JfsSetQuotaRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsSetQuotaRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field index 1 (4 + 2 × 1); a missing slot reads as type 0.
   */
  public int type() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateType(int type) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, type); return true; } else { return false; } }
  public long nsQuota() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Returns false when the value was never written, which happens whenever nsQuota was 0 at build
   * time, since the builder drops values equal to the default. Such a field cannot be changed in
   * place, and the table must be built again.
   */
  public boolean mutateNsQuota(long nsQuota) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, nsQuota); return true; } else { return false; } }
  public long ssQuota() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSsQuota(long ssQuota) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, ssQuota); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector gives the start of the stored bytes, and __indirect follows the nested buffer's own
   * root offset from there.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsSetQuotaRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int type,
      long nsQuota,
      long ssQuota,
      int extraOptionsListOffset) {
    // The two 8-byte longs go in first, then the 4-byte offsets and int, which keeps padding
    // small. Each add call names its slot, so this order does not change the layout readers see.
    builder.startTable(5);
    JfsSetQuotaRequestProto.addSsQuota(builder, ssQuota);
    JfsSetQuotaRequestProto.addNsQuota(builder, nsQuota);
    JfsSetQuotaRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsSetQuotaRequestProto.addType(builder, type);
    JfsSetQuotaRequestProto.addPath(builder, pathOffset);
    return JfsSetQuotaRequestProto.endJfsSetQuotaRequestProto(builder);
  }

  /**
   * Manual building must call start, the add calls and end in that order, after every string and
   * vector has already been created.
   */
  public static void startJfsSetQuotaRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addType(FlatBufferBuilder builder, int type) { builder.addInt(1, type, 0); }
  public static void addNsQuota(FlatBufferBuilder builder, long nsQuota) { builder.addLong(2, nsQuota, 0L); }
  public static void addSsQuota(FlatBufferBuilder builder, long ssQuota) { builder.addLong(3, ssQuota, 0L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static int endJfsSetQuotaRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * get(j) follows element j's offset to a table; passing an obj reuses that accessor instead of
   * allocating a new one.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSetQuotaRequestProto get(int j) { return get(new JfsSetQuotaRequestProto(), j); }
    public JfsSetQuotaRequestProto get(JfsSetQuotaRequestProto obj, int j) {  return obj.__assign(JfsSetQuotaRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsSetQuotaRequest unpack() {
    JfsSetQuotaRequest _o = new JfsSetQuotaRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Absent fields copy as their defaults, so a request packed with nsQuota 0 reads back 0 even
   * though nothing was stored for it.
   */
  public void unpackTo(JfsSetQuotaRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oType = type();
    _o.setType(_oType);
    long _oNsQuota = nsQuota();
    _o.setNsQuota(_oNsQuota);
    long _oSsQuota = ssQuota();
    _o.setSsQuota(_oSsQuota);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsSetQuotaRequest _o) {
    // A null request gives offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options get a finished buffer of their own, which is then copied in as a byte vector
      // before this table is opened.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsSetQuotaRequestProto(
      builder,
      _path,
      _o.getType(),
      _o.getNsQuota(),
      _o.getSsQuota(),
      _extraOptionsList);
  }
}
