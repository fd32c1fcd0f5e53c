/*
 * Reads and writes the reply to an extended-attribute listing as a FlatBuffers table with two
 * slots: a nested attribute list kept as a byte vector, and an integer return code. Readers use
 * getRootAs or __assign and read lazily from the shared buffer. pack serializes the nested list in
 * its own builder before building the table, and unpack copies both fields into a
 * JdoListXattrsReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListXattrsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListXattrsReplyProto getRootAsJdoListXattrsReplyProto(ByteBuffer _bb) { return getRootAsJdoListXattrsReplyProto(_bb, new JdoListXattrsReplyProto()); }
  public static JdoListXattrsReplyProto getRootAsJdoListXattrsReplyProto(ByteBuffer _bb, JdoListXattrsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListXattrsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String xattrList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileXattrListProto xattrListAsJdoFileXattrList() { return xattrListAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * __vector(o) is where the nested buffer starts, and __indirect applies its root offset. The
   * nested table is read directly from the same ByteBuffer.
   */
  public JdoFileXattrListProto xattrListAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Slot 1 is at vtable offset 6, so a reply with a return code of 0 stores nothing and reads back
   * 0.
   */
  public int retCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false when the return code was never stored, for example when it was 0 at build time.
   */
  public boolean mutateRetCode(int retCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }

  public static int createJdoListXattrsReplyProto(FlatBufferBuilder builder,
      int xattrListOffset,
      int retCode) {
    // Both fields are 4 bytes wide, so the order of the add calls only affects layout inside the
    // table, not field identity.
    builder.startTable(2);
    JdoListXattrsReplyProto.addRetCode(builder, retCode);
    JdoListXattrsReplyProto.addXattrList(builder, xattrListOffset);
    return JdoListXattrsReplyProto.endJdoListXattrsReplyProto(builder);
  }

  public static void startJdoListXattrsReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(0, xattrListOffset, 0); }
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(1, retCode, 0); }
  public static int endJdoListXattrsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Gives indexed access to a vector of these tables. get(j) resolves the j-th stored offset to a
   * table view, and the overload with obj reuses that object instead of allocating one.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListXattrsReplyProto get(int j) { return get(new JdoListXattrsReplyProto(), j); }
    public JdoListXattrsReplyProto get(JdoListXattrsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListXattrsReply unpack() {
    JdoListXattrsReply _o = new JdoListXattrsReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * An absent list becomes null and an absent code becomes 0.
   */
  public void unpackTo(JdoListXattrsReply _o) {
    JdoFileXattrListProto _oXattrList = xattrListAsJdoFileXattrList();
    _o.setXattrList(_oXattrList != null ? _oXattrList.unpack() : null);
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }
  public static int pack(FlatBufferBuilder builder, JdoListXattrsReply _o) {
    if (_o == null) return 0;
    int _xattrList = 0;
    if (_o.getXattrList() != null) {
      // The list is finished in a separate builder so its bytes form a full nested buffer with a
      // root offset. That buffer is then stored here as a byte vector.
      FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
      int xattrListBuilderOffset = JdoFileXattrListProto.pack(xattrListBuilder, _o.getXattrList());
      xattrListBuilder.finish(xattrListBuilderOffset);
      ByteBuffer xattrListBuffer = xattrListBuilder.dataBuffer();
      _xattrList = builder.createString(xattrListBuffer);
    }
    return createJdoListXattrsReplyProto(
      builder,
      _xattrList,
      _o.getRetCode());
  }
}
