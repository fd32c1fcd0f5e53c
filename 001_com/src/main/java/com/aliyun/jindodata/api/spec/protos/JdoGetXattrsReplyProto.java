/*
 * Reads and writes a reply table with two fields: an optional file-xattr list and an int return
 * code. The xattr list is stored as a byte vector that holds its own finished nested buffer.
 * getRootAsJdoGetXattrsReplyProto places a view on the root table, and the accessors then read
 * each field in place. pack builds the table from a JdoGetXattrsReply, and unpack rebuilds that
 * object from the view.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetXattrsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrsReplyProto getRootAsJdoGetXattrsReplyProto(ByteBuffer _bb) { return getRootAsJdoGetXattrsReplyProto(_bb, new JdoGetXattrsReplyProto()); }
  /**
   * Forces little-endian order on the caller's buffer. It then reads the 32-bit root offset stored
   * at the current position and adds that position. For example, a root offset of 12 read at
   * position 0 puts the table at 12.
   */
  public static JdoGetXattrsReplyProto getRootAsJdoGetXattrsReplyProto(ByteBuffer _bb, JdoGetXattrsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0, the slot addXattrList writes. Offset 6 is slot 1, the slot
   * addRetCode writes. Each slot lies two bytes after the one before.
   */
  public String xattrList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileXattrListProto xattrListAsJdoFileXattrList() { return xattrListAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * __vector gives the start of the stored bytes, and __indirect follows the nested buffer's root
   * offset from there. The nested table is read where it lies, and null is returned when slot 0 is
   * absent.
   */
  public JdoFileXattrListProto xattrListAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public int retCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Only rewrites a return code that is already present in the buffer. When the field was left
   * out, nothing is written and false is returned.
   */
  public boolean mutateRetCode(int retCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }

  public static int createJdoGetXattrsReplyProto(FlatBufferBuilder builder,
      int xattrListOffset,
      int retCode) {
    builder.startTable(2);
    JdoGetXattrsReplyProto.addRetCode(builder, retCode);
    JdoGetXattrsReplyProto.addXattrList(builder, xattrListOffset);
    return JdoGetXattrsReplyProto.endJdoGetXattrsReplyProto(builder);
  }

  public static void startJdoGetXattrsReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(0, xattrListOffset, 0); }
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(1, retCode, 0); }
  public static int endJdoGetXattrsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrsReplyProto get(int j) { return get(new JdoGetXattrsReplyProto(), j); }
    public JdoGetXattrsReplyProto get(JdoGetXattrsReplyProto obj, int j) {  return obj.__assign(JdoGetXattrsReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrsReply unpack() {
    JdoGetXattrsReply _o = new JdoGetXattrsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetXattrsReply _o) {
    JdoFileXattrListProto _oXattrList = xattrListAsJdoFileXattrList();
    _o.setXattrList(_oXattrList != null ? _oXattrList.unpack() : null);
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }
  /**
   * A null reply yields offset 0, which leaves the field out of any parent table.
   */
  public static int pack(FlatBufferBuilder builder, JdoGetXattrsReply _o) {
    if (_o == null) return 0;
    int _xattrList = 0;
    if (_o.getXattrList() != null) {
      // The list is finished in a builder of its own, and its bytes are copied into this builder
      // as a byte vector. This happens before createJdoGetXattrsReplyProto opens the table,
      // because nothing else may be built while a table is open.
      FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
      int xattrListBuilderOffset = JdoFileXattrListProto.pack(xattrListBuilder, _o.getXattrList());
      xattrListBuilder.finish(xattrListBuilderOffset);
      ByteBuffer xattrListBuffer = xattrListBuilder.dataBuffer();
      _xattrList = builder.createString(xattrListBuffer);
    }
    return createJdoGetXattrsReplyProto(
      builder,
      _xattrList,
      _o.getRetCode());
  }
}
