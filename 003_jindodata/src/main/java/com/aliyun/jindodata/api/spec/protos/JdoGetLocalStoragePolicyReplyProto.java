/*
 * Reads and writes a reply that carries one integer local storage policy id as a FlatBuffers
 * table, and converts it to and from the plain JdoGetLocalStoragePolicyReply object. Readers enter
 * through getRootAsJdoGetLocalStoragePolicyReplyProto. Writers call
 * createJdoGetLocalStoragePolicyReplyProto, or call start, addLocalStoragePolicyId and end in that
 * order. unpack and pack move the value between the table and the plain object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetLocalStoragePolicyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetLocalStoragePolicyReplyProto getRootAsJdoGetLocalStoragePolicyReplyProto(ByteBuffer _bb) { return getRootAsJdoGetLocalStoragePolicyReplyProto(_bb, new JdoGetLocalStoragePolicyReplyProto()); }
  /**
   * The first four bytes at the buffer's position hold the root table's offset relative to that
   * position, so a position of 0 and a stored 12 put the table at byte 12. The byte order is set
   * to little-endian first because FlatBuffers stores every scalar that way.
   */
  public static JdoGetLocalStoragePolicyReplyProto getRootAsJdoGetLocalStoragePolicyReplyProto(ByteBuffer _bb, JdoGetLocalStoragePolicyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetLocalStoragePolicyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0. An absent field yields offset 0 and the default 0, so a stored 0 and
   * a missing field read the same.
   */
  public int localStoragePolicyId() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only if the field is physically present. addInt does not write a value equal
   * to its default, so a table built with id 0 has no slot and this returns false.
   */
  public boolean mutateLocalStoragePolicyId(int local_storage_policy_id) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, local_storage_policy_id); return true; } else { return false; } }

  public static int createJdoGetLocalStoragePolicyReplyProto(FlatBufferBuilder builder,
      int local_storage_policy_id) {
    builder.startTable(1);
    JdoGetLocalStoragePolicyReplyProto.addLocalStoragePolicyId(builder, local_storage_policy_id);
    return JdoGetLocalStoragePolicyReplyProto.endJdoGetLocalStoragePolicyReplyProto(builder);
  }

  public static void startJdoGetLocalStoragePolicyReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addLocalStoragePolicyId(FlatBufferBuilder builder, int localStoragePolicyId) { builder.addInt(0, localStoragePolicyId, 0); }
  public static int endJdoGetLocalStoragePolicyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetLocalStoragePolicyReplyProto get(int j) { return get(new JdoGetLocalStoragePolicyReplyProto(), j); }
    public JdoGetLocalStoragePolicyReplyProto get(JdoGetLocalStoragePolicyReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetLocalStoragePolicyReply unpack() {
    JdoGetLocalStoragePolicyReply _o = new JdoGetLocalStoragePolicyReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetLocalStoragePolicyReply _o) {
    int _oLocalStoragePolicyId = localStoragePolicyId();
    _o.setLocalStoragePolicyId(_oLocalStoragePolicyId);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetLocalStoragePolicyReply _o) {
    // A null object gives offset 0, which a parent's addOffset treats as an absent field.
    if (_o == null) return 0;
    return createJdoGetLocalStoragePolicyReplyProto(
      builder, 
      _o.getLocalStoragePolicyId());
  }
}
