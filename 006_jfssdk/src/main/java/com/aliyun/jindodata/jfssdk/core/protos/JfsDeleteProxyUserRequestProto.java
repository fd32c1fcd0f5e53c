/*
 * Converts a delete-proxy-user request, a proxy user name plus an optional extra-options list,
 * between JfsDeleteProxyUserRequest and a two-slot FlatBuffers table. pack writes the name string
 * and a separately finished extra-options buffer into the caller's builder. Only then does
 * createJfsDeleteProxyUserRequestProto open and close the table. Readers get a view through
 * getRootAsJfsDeleteProxyUserRequestProto, read slots from the shared ByteBuffer on each call, and
 * unpack into a new request object.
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
public final class JfsDeleteProxyUserRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsDeleteProxyUserRequestProto getRootAsJfsDeleteProxyUserRequestProto(ByteBuffer _bb) { return getRootAsJfsDeleteProxyUserRequestProto(_bb, new JfsDeleteProxyUserRequestProto()); }
  /**
   * Sets little-endian order on the buffer and treats the int at its position as the root table
   * offset, counted from that position.
   */
  public static JfsDeleteProxyUserRequestProto getRootAsJfsDeleteProxyUserRequestProto(ByteBuffer _bb, JfsDeleteProxyUserRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsDeleteProxyUserRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 and offset 6 is slot 1 (4 + 2 × slot). An unwritten slot gives null.
   */
  public String proxyUser() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer proxyUserAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer proxyUserInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Decodes the nested buffer's raw bytes as a string; to read the list itself, use
   * extraOptionsListAsJfsExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Steps from the start of the byte vector through its leading root offset to the inner table,
   * which is read in place. Returns null when slot 1 is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsDeleteProxyUserRequestProto(FlatBufferBuilder builder,
      int proxyUserOffset,
      int extraOptionsListOffset) {
    // Extra options (slot 1) is added before proxy user (slot 0). The order is free because each
    // call names its slot, and a 0 offset leaves the slot absent.
    builder.startTable(2);
    JfsDeleteProxyUserRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsDeleteProxyUserRequestProto.addProxyUser(builder, proxyUserOffset);
    return JfsDeleteProxyUserRequestProto.endJfsDeleteProxyUserRequestProto(builder);
  }

  /**
   * For manual building, call start, then the add methods, then end. Create the strings first,
   * since the builder cannot create them while the table is open.
   */
  public static void startJfsDeleteProxyUserRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addProxyUser(FlatBufferBuilder builder, int proxyUserOffset) { builder.addOffset(0, proxyUserOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsDeleteProxyUserRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * View over a vector of offsets to these tables. Passing an existing object to get reuses it.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsDeleteProxyUserRequestProto get(int j) { return get(new JfsDeleteProxyUserRequestProto(), j); }
    public JfsDeleteProxyUserRequestProto get(JfsDeleteProxyUserRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  /**
   * Allocates a new request and fills it through unpackTo.
   */
  public JfsDeleteProxyUserRequest unpack() {
    JfsDeleteProxyUserRequest _o = new JfsDeleteProxyUserRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Missing slots come back as null fields, so a request packed with nulls unpacks to nulls.
   */
  public void unpackTo(JfsDeleteProxyUserRequest _o) {
    String _oProxyUser = proxyUser();
    _o.setProxyUser(_oProxyUser);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsDeleteProxyUserRequest _o) {
    // A null request yields 0, the same value that marks an absent field, so a parent slot given
    // this result stays unset.
    if (_o == null) return 0;
    // The string must exist before createJfsDeleteProxyUserRequestProto starts the table.
    int _proxyUser = _o.getProxyUser() == null ? 0 : builder.createString(_o.getProxyUser());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing the list into its own finished buffer puts its root offset at the front.
      // extraOptionsListAsJfsExtraOptionsList follows that offset when reading the list back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the finished inner buffer's bytes into this builder as a byte vector that fills
      // slot 1.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJfsDeleteProxyUserRequestProto(
        builder,
        _proxyUser,
        _extraOptionsList);
  }
}
