/*
 * Encodes and decodes the proxy-user list request as a FlatBuffers table with three fields, and
 * converts to and from JfsListProxyUsersRequest. maxKeys is stored inline and marker as a string.
 * Extra options are packed into their own finished buffer, copied in as a byte vector, and read
 * back by following that nested root offset. pack must create the string and the nested bytes
 * before createJfsListProxyUsersRequestProto opens the table.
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
public final class JfsListProxyUsersRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsListProxyUsersRequestProto getRootAsJfsListProxyUsersRequestProto(ByteBuffer _bb) { return getRootAsJfsListProxyUsersRequestProto(_bb, new JfsListProxyUsersRequestProto()); }
  public static JfsListProxyUsersRequestProto getRootAsJfsListProxyUsersRequestProto(ByteBuffer _bb, JfsListProxyUsersRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsListProxyUsersRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field 0 sits at vtable offset 4 and each later field adds 2, so marker is at 6 and
   * extraOptionsList at 8. An absent field reads as 0L.
   */
  public long maxKeys() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Writes in place only when the field is present. The builder normally omits a value equal to
   * its default of 0, so for a request packed with maxKeys 0 this returns false and changes
   * nothing.
   */
  public boolean mutateMaxKeys(long maxKeys) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, maxKeys); return true; } else { return false; } }
  public String marker() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markerAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer markerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Follows the root offset at the start of the nested extra-options bytes to reach their table
   * inside the same buffer; returns null when the field is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsListProxyUsersRequestProto(FlatBufferBuilder builder,
      long maxKeys,
      int markerOffset,
      int extraOptionsListOffset) {
    // The 8-byte maxKeys goes in first and the two 4-byte offsets after it, which keeps padding
    // low. Slot indexes are passed explicitly, so this order does not change which field each
    // value lands in.
    builder.startTable(3);
    JfsListProxyUsersRequestProto.addMaxKeys(builder, maxKeys);
    JfsListProxyUsersRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsListProxyUsersRequestProto.addMarker(builder, markerOffset);
    return JfsListProxyUsersRequestProto.endJfsListProxyUsersRequestProto(builder);
  }

  public static void startJfsListProxyUsersRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addMaxKeys(FlatBufferBuilder builder, long maxKeys) { builder.addLong(0, maxKeys, 0L); }
  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(1, markerOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsListProxyUsersRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsListProxyUsersRequestProto get(int j) { return get(new JfsListProxyUsersRequestProto(), j); }
    public JfsListProxyUsersRequestProto get(JfsListProxyUsersRequestProto obj, int j) {  return obj.__assign(JfsListProxyUsersRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsListProxyUsersRequest unpack() {
    JfsListProxyUsersRequest _o = new JfsListProxyUsersRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsListProxyUsersRequest _o) {
    long _oMaxKeys = maxKeys();
    _o.setMaxKeys(_oMaxKeys);
    String _oMarker = marker();
    _o.setMarker(_oMarker);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsListProxyUsersRequest _o) {
    if (_o == null) return 0;
    // A null marker becomes offset 0, which addOffset with default 0 leaves out, so marker() later
    // returns null.
    int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are built and finished in a second builder before the outer table starts, then
      // copied into the outer buffer as a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsListProxyUsersRequestProto(
      builder,
      _o.getMaxKeys(),
      _marker,
      _extraOptionsList);
  }
}
