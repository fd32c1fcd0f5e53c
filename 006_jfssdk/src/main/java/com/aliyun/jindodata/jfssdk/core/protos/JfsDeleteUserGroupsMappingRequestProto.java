/*
 * Reads and writes a two-field FlatBuffers table holding user and extraOptionsList, and converts
 * it to and from JfsDeleteUserGroupsMappingRequest. Reading starts at the getRoot methods, which
 * place an accessor over a little-endian buffer; each field accessor then finds its slot through
 * the vtable and returns null when the slot is absent. pack creates the user string and the nested
 * extra-options bytes before createJfsDeleteUserGroupsMappingRequestProto opens the table, because
 * a FlatBuffers builder can't create objects while a table is open. The extra options travel as a
 * separately finished buffer stored as a byte string, and are read back by following the root
 * offset at its start.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsDeleteUserGroupsMappingRequestProto extends Table {
  /**
   * References the runtime's 2.0.0 version marker, so running against a runtime that lacks it
   * fails at this call instead of misreading data.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsDeleteUserGroupsMappingRequestProto getRootAsJfsDeleteUserGroupsMappingRequestProto(ByteBuffer _bb) { return getRootAsJfsDeleteUserGroupsMappingRequestProto(_bb, new JfsDeleteUserGroupsMappingRequestProto()); }
  /**
   * The four bytes at the buffer position hold the root table's offset relative to that position:
   * with position 0 and a stored value of 12, the table starts at byte 12.
   */
  public static JfsDeleteUserGroupsMappingRequestProto getRootAsJfsDeleteUserGroupsMappingRequestProto(ByteBuffer _bb, JfsDeleteUserGroupsMappingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsDeleteUserGroupsMappingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset(4) reads the vtable entry for slot 0 and yields 0 when the field was never written,
   * which maps to null.
   */
  public String user() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer userInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Slot 1 holds the bytes of a finished nested buffer; __indirect adds the root offset stored at
   * the start of those bytes, which locates the nested table inside this same buffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsDeleteUserGroupsMappingRequestProto(FlatBufferBuilder builder,
      int user,
      int extraOptionsList) {
    builder.startTable(2);
    addExtraOptionsList(builder, extraOptionsList);
    addUser(builder, user);
    return endJfsDeleteUserGroupsMappingRequestProto(builder);
  }

  public static void startJfsDeleteUserGroupsMappingRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * Passing offset 0, which equals the default, makes the builder skip the field, so user() later
   * returns null.
   */
  public static void addUser(FlatBufferBuilder builder, int userOffset) { builder.addOffset(0, userOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsDeleteUserGroupsMappingRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsDeleteUserGroupsMappingRequestProto get(int j) { return get(new JfsDeleteUserGroupsMappingRequestProto(), j); }
    public JfsDeleteUserGroupsMappingRequestProto get(JfsDeleteUserGroupsMappingRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsDeleteUserGroupsMappingRequest unpack() {
    JfsDeleteUserGroupsMappingRequest _o = new JfsDeleteUserGroupsMappingRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsDeleteUserGroupsMappingRequest _o) {
    java.lang.String _oUser = user();
    _o.setUser(_oUser);
    // The first accessor call only tests whether slot 1 is present; the second call creates the
    // accessor whose contents are unpacked.
    _o.setExtraOptionsList((extraOptionsListAsJfsExtraOptionsList() != null ? extraOptionsListAsJfsExtraOptionsList().unpack() : null));
  }
  public static int pack(FlatBufferBuilder builder, JfsDeleteUserGroupsMappingRequest _o) {
    // A null request writes nothing and yields offset 0.
    if (_o == null) return 0;
    int _user = _o.getUser() == null ? 0 : builder.createString(_o.getUser());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Write the inner table to a separate builder
      final FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // Finishing places the nested table's root offset at the front of its data, which is the
      // offset extraOptionsListAsJfsExtraOptionsList later follows.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      final ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished bytes are copied into the outer builder as a byte string, so the extra
      // options get a single offset that can be stored in slot 1.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJfsDeleteUserGroupsMappingRequestProto(
      builder,
      _user,
      _extraOptionsList);
  }
}
