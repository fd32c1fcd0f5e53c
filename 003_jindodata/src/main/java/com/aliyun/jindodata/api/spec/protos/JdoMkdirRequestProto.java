/*
 * Reads and writes a mkdir request in the FlatBuffers binary format. The request is a table
 * holding a path string, a createParent flag, a 16-bit permission, an extra-options list carried
 * as a nested buffer inside a byte string, and a trace ID string. Readers wrap a ByteBuffer
 * through getRootAsJdoMkdirRequestProto, and each accessor looks its field up through the vtable,
 * falling back to null, false or 0 when the field is absent. pack writes every string and the
 * nested buffer before createJdoMkdirRequestProto opens the table, because a FlatBuffers builder
 * cannot start another object while a table is open. unpack copies the fields back into a plain
 * JdoMkdirRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoMkdirRequestProto extends Table {
  /**
   * This only links against a runtime whose Constants declares FLATBUFFERS_2_0_0, which ties this
   * reader to that runtime's format.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMkdirRequestProto getRootAsJdoMkdirRequestProto(ByteBuffer _bb) { return getRootAsJdoMkdirRequestProto(_bb, new JdoMkdirRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, as the format requires. It then reads the 32-bit
   * root offset at the current position and adds that position to it. For example, position 0
   * holding 12 places the table at byte 12.
   */
  public static JdoMkdirRequestProto getRootAsJdoMkdirRequestProto(ByteBuffer _bb, JdoMkdirRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMkdirRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0, since offset = 4 + 2 × slot, matching addPath. __offset gives 0 for
   * a field that was never written, which yields null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1. addCreateParent skips a value equal to the default false, so a false flag is normally
   * absent and is read back through the fallback.
   */
  public boolean createParent() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes in place only when the field is physically stored. A flag packed as false was omitted,
   * so this returns false and changes nothing, because the buffer cannot grow.
   */
  public boolean mutateCreateParent(boolean createParent) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(createParent?1:0)); return true; } else { return false; } }
  public short permission() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * The same rule applies to permission: a value packed as 0 equals the default, is not stored,
   * and cannot be mutated later.
   */
  public boolean mutatePermission(short permission) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * Returns the nested buffer's raw bytes decoded as text. Use
   * extraOptionsListAsJdoExtraOptionsList to read it as a table.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte vector, which holds a complete finished buffer.
   * __indirect follows that buffer's root offset to the nested table, which is read in place from
   * the outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoMkdirRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean createParent,
      short permission,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The table has five slots. The adds run largest-first: three 4-byte offsets, then the short,
    // then the boolean, which keeps alignment padding small. The slot numbers, not this order, fix
    // the layout that readers see.
    builder.startTable(5);
    JdoMkdirRequestProto.addTraceID(builder, traceIDOffset);
    JdoMkdirRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMkdirRequestProto.addPath(builder, pathOffset);
    JdoMkdirRequestProto.addPermission(builder, permission);
    JdoMkdirRequestProto.addCreateParent(builder, createParent);
    return JdoMkdirRequestProto.endJdoMkdirRequestProto(builder);
  }

  public static void startJdoMkdirRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addCreateParent(FlatBufferBuilder builder, boolean createParent) { builder.addBoolean(1, createParent, false); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(2, permission, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoMkdirRequestProto(FlatBufferBuilder builder) {
    // endTable writes the vtable and returns the table's offset, which is ready for finish or for
    // storing in a parent table.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMkdirRequestProto get(int j) { return get(new JdoMkdirRequestProto(), j); }
    /**
     * __element(j) is the address of the j-th 4-byte entry. __indirect turns the relative offset
     * stored there into the element table's absolute position.
     */
    public JdoMkdirRequestProto get(JdoMkdirRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMkdirRequest unpack() {
    JdoMkdirRequest _o = new JdoMkdirRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMkdirRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oCreateParent = createParent();
    _o.setCreateParent(_oCreateParent);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent nested list stays null instead of becoming an empty object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoMkdirRequest _o) {
    // Returns 0, which the add methods treat as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is built and finished in its own builder, so it becomes a self-contained
      // buffer with its own root offset. createString then copies those bytes here as a byte
      // vector, which is where the nested accessor expects the root offset.
      com.aliyun.jindodata.fb.FlatBufferBuilder extraOptionsListBuilder = com.aliyun.jindodata.fb.FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      java.nio.ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Every child offset exists by now, so the table can be opened. Fields that were null pass 0
    // and are left out.
    return createJdoMkdirRequestProto(
      builder,
      _path,
      _o.getCreateParent(),
      _o.getPermission(),
      _extraOptionsList,
      _traceID);
  }
}
