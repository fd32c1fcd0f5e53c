/*
 * Reads and writes a one-field binary table holding a 32-bit storage policy id, stored inline
 * rather than by offset. getRootAs... places a view on the buffer, and storagePolicyId reads the
 * field. mutate... overwrites the field in place, and unpack copies it into a
 * JfsGetLocalStoragePolicyReply. pack writes the id straight into a new table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsGetLocalStoragePolicyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetLocalStoragePolicyReplyProto getRootAsJfsGetLocalStoragePolicyReplyProto(ByteBuffer _bb) { return getRootAsJfsGetLocalStoragePolicyReplyProto(_bb, new JfsGetLocalStoragePolicyReplyProto()); }
  public static JfsGetLocalStoragePolicyReplyProto getRootAsJfsGetLocalStoragePolicyReplyProto(ByteBuffer _bb, JfsGetLocalStoragePolicyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetLocalStoragePolicyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent field reads as 0, the same as the default, so a stored 0 and a missing field cannot
   * be told apart here.
   */
  public int storagePolicyId() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes into the existing bytes without resizing, so it works only when the field was stored.
   * For a table packed with id 0 the slot is absent and this returns false.
   */
  public boolean mutateStoragePolicyId(int storagePolicyId) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, storagePolicyId); return true; } else { return false; } }

  public static int createJfsGetLocalStoragePolicyReplyProto(FlatBufferBuilder builder,
      int storagePolicyId) {
    builder.startTable(1);
    JfsGetLocalStoragePolicyReplyProto.addStoragePolicyId(builder, storagePolicyId);
    return JfsGetLocalStoragePolicyReplyProto.endJfsGetLocalStoragePolicyReplyProto(builder);
  }

  public static void startJfsGetLocalStoragePolicyReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Because 0 is the default, a zero id is not written. An id of 7 is written as four
   * little-endian bytes.
   */
  public static void addStoragePolicyId(FlatBufferBuilder builder, int storagePolicyId) { builder.addInt(0, storagePolicyId, 0); }
  public static int endJfsGetLocalStoragePolicyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetLocalStoragePolicyReplyProto get(int j) { return get(new JfsGetLocalStoragePolicyReplyProto(), j); }
    /**
     * Each element is an offset to a table, and __indirect adds the stored offset to the element's
     * position to find it.
     */
    public JfsGetLocalStoragePolicyReplyProto get(JfsGetLocalStoragePolicyReplyProto obj, int j) {  return obj.__assign(JfsGetLocalStoragePolicyReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetLocalStoragePolicyReply unpack() {
    JfsGetLocalStoragePolicyReply _o = new JfsGetLocalStoragePolicyReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetLocalStoragePolicyReply _o) {
    int _oStoragePolicyId = storagePolicyId();
    _o.setStoragePolicyId(_oStoragePolicyId);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetLocalStoragePolicyReply _o) {
    // Since the id is a plain int, no child objects need creating before the table, so pack goes
    // straight to create.
    if (_o == null) return 0;
    return createJfsGetLocalStoragePolicyReplyProto(
      builder,
      _o.getStoragePolicyId());
  }
}
