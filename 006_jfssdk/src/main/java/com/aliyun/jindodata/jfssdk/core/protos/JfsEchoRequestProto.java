/*
 * Maps an echo request to and from a FlatBuffers table with two fields: slot 0 holds the input
 * string, and slot 1 holds the extra options as a byte string that is itself a separately finished
 * buffer. Readers position an instance with getRootAsJfsEchoRequestProto and then use the
 * accessors, or call unpack to copy everything into a JfsEchoRequest. Writers call pack, which
 * writes every string and nested byte string into the builder before createJfsEchoRequestProto
 * opens the table, since the builder cannot add such objects while a table is open. Offset 0 marks
 * a missing field, so a null on one side comes back as null on the other.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsEchoRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsEchoRequestProto getRootAsJfsEchoRequestProto(ByteBuffer _bb) { return getRootAsJfsEchoRequestProto(_bb, new JfsEchoRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the root offset stored at the current
   * position to that position; a buffer at position 0 that starts with 16 gives a table at 16.
   */
  public static JfsEchoRequestProto getRootAsJfsEchoRequestProto(ByteBuffer _bb, JfsEchoRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsEchoRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable entry 4 is slot 0; __offset returns 0 when the field was not written, which makes input
   * null.
   */
  public String input() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer inputAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer inputInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the stored nested bytes as a String; the typed view comes from
   * extraOptionsListAsJfsExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector points at the first stored byte, where the nested root offset sits, and __indirect
   * adds that offset, so the options table is read in place inside bb.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsEchoRequestProto(FlatBufferBuilder builder,
      int inputOffset,
      int extraOptionsListOffset) {
    builder.startTable(2);
    JfsEchoRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsEchoRequestProto.addInput(builder, inputOffset);
    return JfsEchoRequestProto.endJfsEchoRequestProto(builder);
  }

  public static void startJfsEchoRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * With default 0, an offset of 0 is not written, so the field stays absent.
   */
  public static void addInput(FlatBufferBuilder builder, int inputOffset) { builder.addOffset(0, inputOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsEchoRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsEchoRequestProto get(int j) { return get(new JfsEchoRequestProto(), j); }
    public JfsEchoRequestProto get(JfsEchoRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }public JfsEchoRequest unpack() {
    JfsEchoRequest _o = new JfsEchoRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsEchoRequest _o) {
    String _oInput = input();
    _o.setInput(_oInput);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsEchoRequest _o) {
    if (_o == null) return 0;
    // Both strings are created on the outer builder before createJfsEchoRequestProto opens the
    // table. Null members give offset 0, and so absent fields.
    int _input = _o.getInput() == null ? 0 : builder.createString(_o.getInput());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJfsEchoRequestProto(
      builder,
      _input,
      _extraOptionsList);
  }
}
