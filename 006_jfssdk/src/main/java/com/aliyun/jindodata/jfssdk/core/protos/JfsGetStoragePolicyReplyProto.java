/*
 * Converts a storage policy reply, a single int storagePolicyId, between JfsGetStoragePolicyReply
 * and a one-slot little-endian table. pack passes the id to createJfsGetStoragePolicyReplyProto,
 * which opens the table, adds the int and closes it. unpack reads the id back into a new plain
 * object.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsGetStoragePolicyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetStoragePolicyReplyProto getRootAsJfsGetStoragePolicyReplyProto(ByteBuffer _bb) { return getRootAsJfsGetStoragePolicyReplyProto(_bb, new JfsGetStoragePolicyReplyProto()); }
  /**
   * The root view starts at the buffer's position plus the 32-bit root offset stored there, after
   * the buffer is set to little-endian.
   */
  public static JfsGetStoragePolicyReplyProto getRootAsJfsGetStoragePolicyReplyProto(ByteBuffer _bb, JfsGetStoragePolicyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetStoragePolicyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An id of 0 equals the default and is normally left out, so it reads back as 0 through the
   * absent-slot branch; unpack cannot tell an unset id from 0.
   */
  public int storagePolicyId() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false and leaves the buffer alone when slot 4 is absent, for example after packing an
   * id of 0.
   */
  public boolean mutateStoragePolicyId(int storagePolicyId) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, storagePolicyId); return true; } else { return false; } }

  public static int createJfsGetStoragePolicyReplyProto(FlatBufferBuilder builder,
      int storagePolicyId) {
    builder.startTable(1);
    JfsGetStoragePolicyReplyProto.addStoragePolicyId(builder, storagePolicyId);
    return JfsGetStoragePolicyReplyProto.endJfsGetStoragePolicyReplyProto(builder);
  }

  public static void startJfsGetStoragePolicyReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addStoragePolicyId(FlatBufferBuilder builder, int storagePolicyId) { builder.addInt(0, storagePolicyId, 0); }
  public static int endJfsGetStoragePolicyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetStoragePolicyReplyProto get(int j) { return get(new JfsGetStoragePolicyReplyProto(), j); }
    /**
     * Reusing obj rebinds one view to element j instead of allocating a new one.
     */
    public JfsGetStoragePolicyReplyProto get(JfsGetStoragePolicyReplyProto obj, int j) {  return obj.__assign(JfsGetStoragePolicyReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetStoragePolicyReply unpack() {
    JfsGetStoragePolicyReply _o = new JfsGetStoragePolicyReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetStoragePolicyReply _o) {
    int _oStoragePolicyId = storagePolicyId();
    _o.setStoragePolicyId(_oStoragePolicyId);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetStoragePolicyReply _o) {
    // A null reply gives offset 0, which parent tables treat as an absent field.
    if (_o == null) return 0;
    return createJfsGetStoragePolicyReplyProto(
      builder,
      _o.getStoragePolicyId());
  }
}
