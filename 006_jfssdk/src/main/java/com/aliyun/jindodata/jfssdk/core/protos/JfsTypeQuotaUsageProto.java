/*
 * Reads and writes one quota entry, an int storage type and two 64-bit values for quota and usage,
 * as a FlatBuffers table, and converts it to and from the plain JfsTypeQuotaUsage. Each field
 * lives in its own vtable slot with a default of 0, and the accessors fall back to 0 when a slot
 * is absent. pack hands the three getters to createJfsTypeQuotaUsageProto, which builds the table
 * in one start, add and end sequence.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsTypeQuotaUsageProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsTypeQuotaUsageProto getRootAsJfsTypeQuotaUsageProto(ByteBuffer _bb) { return getRootAsJfsTypeQuotaUsageProto(_bb, new JfsTypeQuotaUsageProto()); }
  public static JfsTypeQuotaUsageProto getRootAsJfsTypeQuotaUsageProto(ByteBuffer _bb, JfsTypeQuotaUsageProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsTypeQuotaUsageProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public int storageType() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * The mutate methods overwrite bytes already in the buffer, so they return false and change
   * nothing when the field was not written, as happens when it was built equal to its 0 default.
   */
  public boolean mutateStorageType(int storageType) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, storageType); return true; } else { return false; } }
  public long ssQuota() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSsQuota(long ssQuota) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, ssQuota); return true; } else { return false; } }
  public long ssUsage() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSsUsage(long ssUsage) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, ssUsage); return true; } else { return false; } }

  public static int createJfsTypeQuotaUsageProto(FlatBufferBuilder builder,
      int storageType,
      long ssQuota,
      long ssUsage) {
    builder.startTable(3);
    // The two longs are added before the int; since each add names its slot, this order only
    // affects where bytes fall in the buffer, not which accessor finds which value.
    JfsTypeQuotaUsageProto.addSsUsage(builder, ssUsage);
    JfsTypeQuotaUsageProto.addSsQuota(builder, ssQuota);
    JfsTypeQuotaUsageProto.addStorageType(builder, storageType);
    return JfsTypeQuotaUsageProto.endJfsTypeQuotaUsageProto(builder);
  }

  public static void startJfsTypeQuotaUsageProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addStorageType(FlatBufferBuilder builder, int storageType) { builder.addInt(0, storageType, 0); }
  public static void addSsQuota(FlatBufferBuilder builder, long ssQuota) { builder.addLong(1, ssQuota, 0L); }
  public static void addSsUsage(FlatBufferBuilder builder, long ssUsage) { builder.addLong(2, ssUsage, 0L); }
  public static int endJfsTypeQuotaUsageProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsTypeQuotaUsageProto get(int j) { return get(new JfsTypeQuotaUsageProto(), j); }
    /**
     * Vector elements are offsets, so get follows the one at index j to the table it points at and
     * rebinds obj there instead of allocating.
     */
    public JfsTypeQuotaUsageProto get(JfsTypeQuotaUsageProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsTypeQuotaUsage unpack() {
    JfsTypeQuotaUsage _o = new JfsTypeQuotaUsage();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsTypeQuotaUsage _o) {
    int _oStorageType = storageType();
    _o.setStorageType(_oStorageType);
    long _oSsQuota = ssQuota();
    _o.setSsQuota(_oSsQuota);
    long _oSsUsage = ssUsage();
    _o.setSsUsage(_oSsUsage);
  }
  public static int pack(FlatBufferBuilder builder, JfsTypeQuotaUsage _o) {
    if (_o == null) return 0;
    return createJfsTypeQuotaUsageProto(
      builder,
      _o.getStorageType(),
      _o.getSsQuota(),
      _o.getSsUsage());
  }
}
