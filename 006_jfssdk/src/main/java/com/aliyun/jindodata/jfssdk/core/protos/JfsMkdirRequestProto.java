/*
 * Encodes and decodes the mkdir request table and maps it to and from JfsMkdirRequest. Two fields
 * are plain strings or scalars. The extra-options field is a complete buffer of its own: pack
 * serializes JfsExtraOptionsList with a second builder, finishes it, and stores the resulting
 * bytes as a byte string. extraOptionsListAsJfsExtraOptionsList then reads the root table back out
 * of those embedded bytes in place. Every string or embedded byte string must be created before
 * the table is started, which is why pack does all of that work before it calls
 * createJfsMkdirRequestProto.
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
public final class JfsMkdirRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsMkdirRequestProto getRootAsJfsMkdirRequestProto(ByteBuffer _bb) { return getRootAsJfsMkdirRequestProto(_bb, new JfsMkdirRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian as a side effect. The table position is the stored
   * root offset plus the buffer's current position.
   */
  public static JfsMkdirRequestProto getRootAsJfsMkdirRequestProto(ByteBuffer _bb, JfsMkdirRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsMkdirRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field 1. An absent field reads as false, and any nonzero byte reads as true.
   */
  public boolean createParent() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Succeeds only when the field is physically present. A request built with createParent false
   * has no such field, so turning it to true here returns false and changes nothing.
   */
  public boolean mutateCreateParent(boolean createParent) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(createParent ? 1 : 0)); return true; } else { return false; } }
  /**
   * Slot 8 is field 2, a 16-bit value that defaults to 0 when it is absent.
   */
  public short permission() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutatePermission(short permission) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * Returns the embedded buffer's raw bytes decoded as text, not the parsed options;
   * extraOptionsListAsJfsExtraOptionsList gives the parsed form.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector(o) points at the first embedded byte, where the inner buffer keeps its root offset.
   * __indirect adds that offset, so the returned accessor reads the inner table inside this same
   * ByteBuffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsMkdirRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean createParent,
      short permission,
      int extraOptionsListOffset) {
    // Fields are added by descending size: two 4-byte offsets, then the short, then the boolean.
    // This keeps alignment padding small and does not change any slot numbers.
    builder.startTable(4);
    JfsMkdirRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsMkdirRequestProto.addPath(builder, pathOffset);
    JfsMkdirRequestProto.addPermission(builder, permission);
    JfsMkdirRequestProto.addCreateParent(builder, createParent);
    return JfsMkdirRequestProto.endJfsMkdirRequestProto(builder);
  }

  public static void startJfsMkdirRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * Writes nothing when the value equals the default false, which is why mutateCreateParent can
   * fail later.
   */
  public static void addCreateParent(FlatBufferBuilder builder, boolean createParent) { builder.addBoolean(1, createParent, false); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(2, permission, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJfsMkdirRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsMkdirRequestProto get(int j) { return get(new JfsMkdirRequestProto(), j); }
    public JfsMkdirRequestProto get(JfsMkdirRequestProto obj, int j) {  return obj.__assign(JfsMkdirRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsMkdirRequest unpack() {
    JfsMkdirRequest _o = new JfsMkdirRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsMkdirRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oCreateParent = createParent();
    _o.setCreateParent(_oCreateParent);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    // An absent field gives a null list here, not an empty one.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsMkdirRequest _o) {
    if (_o == null) return 0;
    // Strings are built before the table starts, and a null path gives 0, which addPath then
    // omits.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // A separate builder is needed because the inner list must be finished as a full buffer,
      // with its own root offset, before its bytes can be copied.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      // createString(ByteBuffer) copies the finished bytes from dataBuffer into this builder as a
      // length-prefixed byte string, which is what the reader later treats as the inner buffer.
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsMkdirRequestProto(
      builder,
      _path,
      _o.getCreateParent(),
      _o.getPermission(),
      _extraOptionsList);
  }
}
