/*
 * Converts quota usage results between a FlatBuffers table and JfsGetQuotaUsageReply. Four 64-bit
 * counters occupy slots 0–3, and a per-storage-type usage list occupies slot 4. The list is packed
 * into its own buffer, embedded as bytes, and reopened as a nested root when read. Readers return
 * 0 for any absent counter and null for an absent list, and unpackTo copies these values unchanged
 * into the plain object.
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
public final class JfsGetQuotaUsageReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetQuotaUsageReplyProto getRootAsJfsGetQuotaUsageReplyProto(ByteBuffer _bb) { return getRootAsJfsGetQuotaUsageReplyProto(_bb, new JfsGetQuotaUsageReplyProto()); }
  public static JfsGetQuotaUsageReplyProto getRootAsJfsGetQuotaUsageReplyProto(ByteBuffer _bb, JfsGetQuotaUsageReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetQuotaUsageReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent counter reads as 0L, so a stored 0 and a field that was never written look the same.
   */
  public long nsQuota() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Writes in place only when the slot exists. addLong skips values equal to the 0L default, so
   * packing nsQuota = 0 leaves no slot and a later mutateNsQuota(5) returns false.
   */
  public boolean mutateNsQuota(long nsQuota) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, nsQuota); return true; } else { return false; } }
  public long nsUsage() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateNsUsage(long nsUsage) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, nsUsage); return true; } else { return false; } }
  public long ssQuota() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSsQuota(long ssQuota) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, ssQuota); return true; } else { return false; } }
  public long ssUsage() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSsUsage(long ssUsage) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, ssUsage); return true; } else { return false; } }
  /**
   * Slot offset 12 comes from 4 + 2 × 4, the fifth field. Here the embedded list bytes are decoded
   * as a string.
   */
  public String storageTypeUsage() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer storageTypeUsageAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer storageTypeUsageInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JfsTypeQuotaUsageListProto storageTypeUsageAsJfsTypeQuotaUsageList() { return storageTypeUsageAsJfsTypeQuotaUsageList(new JfsTypeQuotaUsageListProto()); }
  /**
   * The embedded bytes start with the nested buffer's root offset. __indirect adds it to the
   * vector start to reach the JfsTypeQuotaUsageListProto table.
   */
  public JfsTypeQuotaUsageListProto storageTypeUsageAsJfsTypeQuotaUsageList(JfsTypeQuotaUsageListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetQuotaUsageReplyProto(FlatBufferBuilder builder,
      long nsQuota,
      long nsUsage,
      long ssQuota,
      long ssUsage,
      int storageTypeUsageOffset) {
    // The 8-byte counters are added before the 4-byte list offset, largest first, which keeps
    // alignment padding small. Each slot index is recorded in the vtable, so readers do not depend
    // on this order.
    builder.startTable(5);
    JfsGetQuotaUsageReplyProto.addSsUsage(builder, ssUsage);
    JfsGetQuotaUsageReplyProto.addSsQuota(builder, ssQuota);
    JfsGetQuotaUsageReplyProto.addNsUsage(builder, nsUsage);
    JfsGetQuotaUsageReplyProto.addNsQuota(builder, nsQuota);
    JfsGetQuotaUsageReplyProto.addStorageTypeUsage(builder, storageTypeUsageOffset);
    return JfsGetQuotaUsageReplyProto.endJfsGetQuotaUsageReplyProto(builder);
  }

  public static void startJfsGetQuotaUsageReplyProto(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * Field index 0 is read back at vtable offset 4. Because the default is 0L, the builder drops
   * zero values.
   */
  public static void addNsQuota(FlatBufferBuilder builder, long nsQuota) { builder.addLong(0, nsQuota, 0L); }
  public static void addNsUsage(FlatBufferBuilder builder, long nsUsage) { builder.addLong(1, nsUsage, 0L); }
  public static void addSsQuota(FlatBufferBuilder builder, long ssQuota) { builder.addLong(2, ssQuota, 0L); }
  public static void addSsUsage(FlatBufferBuilder builder, long ssUsage) { builder.addLong(3, ssUsage, 0L); }
  public static void addStorageTypeUsage(FlatBufferBuilder builder, int storageTypeUsageOffset) { builder.addOffset(4, storageTypeUsageOffset, 0); }
  public static int endJfsGetQuotaUsageReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Wraps a vector of these tables. Each element holds an offset that __indirect turns into the
   * start of the element's table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetQuotaUsageReplyProto get(int j) { return get(new JfsGetQuotaUsageReplyProto(), j); }
    public JfsGetQuotaUsageReplyProto get(JfsGetQuotaUsageReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsGetQuotaUsageReply unpack() {
    JfsGetQuotaUsageReply _o = new JfsGetQuotaUsageReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetQuotaUsageReply _o) {
    long _oNsQuota = nsQuota();
    _o.setNsQuota((_oNsQuota));
    long _oNsUsage = nsUsage();
    _o.setNsUsage((_oNsUsage));
    long _oSsQuota = ssQuota();
    _o.setSsQuota((_oSsQuota));
    long _oSsUsage = ssUsage();
    _o.setSsUsage((_oSsUsage));
    JfsTypeQuotaUsageListProto _oStorageTypeUsage = storageTypeUsageAsJfsTypeQuotaUsageList();
    _o.setStorageTypeUsage(_oStorageTypeUsage != null ? _oStorageTypeUsage.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetQuotaUsageReply _o) {
    if (_o == null) return 0;
    // The list must be packed before create starts the table. If the list is null the offset stays
    // 0 and the field is omitted, so it unpacks as null.
    int _storageTypeUsage = 0;
    if (_o.getStorageTypeUsage() != null) {
        FlatBufferBuilder storageTypeUsageBuilder = FlatBufferBuilderFactory.getBuilder();
        int storageTypeUsageBuilderOffset = JfsTypeQuotaUsageListProto.pack(storageTypeUsageBuilder, _o.getStorageTypeUsage());
        storageTypeUsageBuilder.finish(storageTypeUsageBuilderOffset);
        ByteBuffer storageTypeUsageBuffer = storageTypeUsageBuilder.dataBuffer();
        _storageTypeUsage = builder.createString(storageTypeUsageBuffer);
    }
    // The counters are passed as raw values rather than offsets and are written inline in the
    // table.
    return createJfsGetQuotaUsageReplyProto(builder,
      _o.getNsQuota(),
      _o.getNsUsage(),
      _o.getSsQuota(),
      _o.getSsUsage(),
      _storageTypeUsage);
  }
}
