/*
 * Maps the mutable JdoGetStoragePolicyReply to and from a FlatBuffers table with one inline int
 * field. Unlike the string replies, the value is stored directly in the table, so pack needs no
 * prior object creation and passes the int straight to createJdoGetStoragePolicyReplyProto.
 * Reading binds through getRootAs on a little-endian buffer. storagePolicyId() and
 * mutateStoragePolicyId both locate the field through the vtable.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetStoragePolicyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetStoragePolicyReplyProto getRootAsJdoGetStoragePolicyReplyProto(ByteBuffer _bb) { return getRootAsJdoGetStoragePolicyReplyProto(_bb, new JdoGetStoragePolicyReplyProto()); }
  public static JdoGetStoragePolicyReplyProto getRootAsJdoGetStoragePolicyReplyProto(ByteBuffer _bb, JdoGetStoragePolicyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetStoragePolicyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent field reads as 0, so a stored 0 and a missing field look the same to callers.
   */
  public int storagePolicyId() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * The value can be overwritten only if the field was physically written when the buffer was
   * built. For example, pack with id 0 omits the field, so this returns false and changes nothing.
   */
  public boolean mutateStoragePolicyId(int storagePolicyId) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, storagePolicyId); return true; } else { return false; } }

  public static int createJdoGetStoragePolicyReplyProto(FlatBufferBuilder builder,
      int storagePolicyId) {
    builder.startTable(1);
    JdoGetStoragePolicyReplyProto.addStoragePolicyId(builder, storagePolicyId);
    return JdoGetStoragePolicyReplyProto.endJdoGetStoragePolicyReplyProto(builder);
  }

  public static void startJdoGetStoragePolicyReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * addInt skips a value equal to the default 0, which is why an id of 0 never occupies space in
   * the table.
   */
  public static void addStoragePolicyId(FlatBufferBuilder builder, int storagePolicyId) { builder.addInt(0, storagePolicyId, 0); }
  public static int endJdoGetStoragePolicyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetStoragePolicyReplyProto get(int j) { return get(new JdoGetStoragePolicyReplyProto(), j); }
    public JdoGetStoragePolicyReplyProto get(JdoGetStoragePolicyReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetStoragePolicyReply unpack() {
    JdoGetStoragePolicyReply _o = new JdoGetStoragePolicyReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetStoragePolicyReply _o) {
    int _oStoragePolicyId = storagePolicyId();
    _o.setStoragePolicyId(_oStoragePolicyId);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetStoragePolicyReply _o) {
    if (_o == null) return 0;
    // The int is written inline, so nothing has to be created before the table starts.
    return createJdoGetStoragePolicyReplyProto(
      builder,
      _o.getStoragePolicyId());
  }
}
