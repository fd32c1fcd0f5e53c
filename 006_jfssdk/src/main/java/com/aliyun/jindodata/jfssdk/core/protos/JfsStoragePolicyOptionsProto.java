/*
 * Reads and writes a one-field FlatBuffers table holding an int restore-day count, and converts it
 * to and from JfsStoragePolicyOptions. Builder calls must run in the order start, add, end, which
 * the create method and pack follow. Reading goes through getRoot, and then accessors read
 * straight from the shared buffer. An absent count reads as 1, which matches the object's own
 * starting value.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsStoragePolicyOptionsProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsStoragePolicyOptionsProto getRootAsJfsStoragePolicyOptionsProto(ByteBuffer _bb) { return getRootAsJfsStoragePolicyOptionsProto(_bb, new JfsStoragePolicyOptionsProto()); }
  /**
   * Changes the caller's buffer to little-endian order and finds the root table by adding the
   * stored offset to the current position.
   */
  public static JfsStoragePolicyOptionsProto getRootAsJfsStoragePolicyOptionsProto(ByteBuffer _bb, JfsStoragePolicyOptionsProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsStoragePolicyOptionsProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns 1 when the vtable has no entry for the field. Because 1 is also the default passed to
   * addInt, a stored 1 is never written and comes back through this branch.
   */
  public int restoreDays() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 1; }
  /**
   * Writes only into a field that exists in the buffer. If the table was built with a count of 1,
   * there is no slot, so this returns false.
   */
  public boolean mutateRestoreDays(int restoreDays) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, restoreDays); return true; } else { return false; } }

  public static int createJfsStoragePolicyOptionsProto(FlatBufferBuilder builder,
      int restoreDays) {
    builder.startTable(1);
    addRestoreDays(builder, restoreDays);
    return endJfsStoragePolicyOptionsProto(builder);
  }

  public static void startJfsStoragePolicyOptionsProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRestoreDays(FlatBufferBuilder builder, int restoreDays) { builder.addInt(0, restoreDays, 1); }
  public static int endJfsStoragePolicyOptionsProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsStoragePolicyOptionsProto get(int j) { return get(new JfsStoragePolicyOptionsProto(), j); }
    public JfsStoragePolicyOptionsProto get(JfsStoragePolicyOptionsProto obj, int j) {  return obj.__assign(JfsStoragePolicyOptionsProto.__indirect(__element(j), bb), bb); }
  }
  public JfsStoragePolicyOptions unpack() {
    JfsStoragePolicyOptions _o = new JfsStoragePolicyOptions();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsStoragePolicyOptions _o) {
    int _oRestoreDays = restoreDays();
    _o.setRestoreDays(_oRestoreDays);
  }
  public static int pack(FlatBufferBuilder builder, JfsStoragePolicyOptions _o) {
    if (_o == null) return 0;
    return createJfsStoragePolicyOptionsProto(
      builder, 
      _o.getRestoreDays()
    );
  }
}
