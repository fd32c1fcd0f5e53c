/*
 * Reads and writes one FlatBuffers table with three optional slots: input text, an embedded
 * extra-options buffer, and a trace ID. Reading works in place over a little-endian ByteBuffer:
 * getRoot finds the table, the accessors follow its vtable, and unpack copies every slot into a
 * JdoEchoRequest. Writing runs the other way: pack first serializes the strings and the nested
 * options buffer, then createJdoEchoRequestProto opens the table, adds the three offsets and
 * closes it. Absent slots read back as null, and null fields pack as offset 0, which leaves the
 * slot out.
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
public final class JdoEchoRequestProto extends Table {
  /**
   * Only touches the FLATBUFFERS_2_0_0 marker in Constants; a runtime lacking that method makes
   * this call fail with a linkage error.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoEchoRequestProto getRootAsJdoEchoRequestProto(ByteBuffer _bb) { return getRootAsJdoEchoRequestProto(_bb, new JdoEchoRequestProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position, so position 0 with stored value 12 puts the table at byte 12. This sets the caller's
   * buffer to little-endian as a side effect and reuses obj instead of allocating.
   */
  public static JdoEchoRequestProto getRootAsJdoEchoRequestProto(ByteBuffer _bb, JdoEchoRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Repoints this reader at the table starting at _i, so one instance can be reassigned to many
   * tables without new allocations.
   */
  public JdoEchoRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 are slots 0, 1 and 2 (4 + 2 × slot); __offset returns 0 when the
   * slot was never written, and the getter then returns null.
   */
  public String input() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives input's bytes, element size 1, without decoding them into a String.
   */
  public ByteBuffer inputAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer inputInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 is a byte vector that is itself a finished FlatBuffer; this getter only decodes those
   * bytes as text, while the typed accessor below parses them.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) gives the first byte of the embedded buffer and __indirect adds the root offset
   * stored there, the same step getRoot performs on a standalone buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoEchoRequestProto(FlatBufferBuilder builder,
      int inputOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Strings and nested buffers must already be in the builder, because FlatBuffers forbids
    // creating them while a table is open; pack builds them before calling here.
    builder.startTable(3);
    JdoEchoRequestProto.addTraceID(builder, traceIDOffset);
    JdoEchoRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoEchoRequestProto.addInput(builder, inputOffset);
    return JdoEchoRequestProto.endJdoEchoRequestProto(builder);
  }

  /**
   * Manual route: start, call any add methods, then end, creating nothing else in between.
   */
  public static void startJdoEchoRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * The default passed is 0, so a zero offset is not written and the slot reads back as null.
   */
  public static void addInput(FlatBufferBuilder builder, int inputOffset) { builder.addOffset(0, inputOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  /**
   * Returns the table's offset inside the builder, ready for finish or for storing in a parent
   * table.
   */
  public static int endJdoEchoRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these tables: element j holds a 4-byte offset that __indirect follows to the
   * table, and passing obj reuses one reader across elements.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoEchoRequestProto get(int j) { return get(new JdoEchoRequestProto(), j); }
    public JdoEchoRequestProto get(JdoEchoRequestProto obj, int j) {  return obj.__assign(JdoEchoRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoEchoRequest unpack() {
    JdoEchoRequest _o = new JdoEchoRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Nested options are unpacked into a full JdoExtraOptionsList; any absent slot leaves the
   * matching field null.
   */
  public void unpackTo(JdoEchoRequest _o) {
    String _oInput = input();
    _o.setInput(_oInput);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoEchoRequest _o) {
    // Returns 0 for a null request, the same value the add methods treat as absent.
    if (_o == null) return 0;
    int _input = _o.getInput() == null ? 0 : builder.createString(_o.getInput());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // the nested table is built in its own buffer and stored as a byte string
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // finish writes the root offset at the front, which extraOptionsListAsJdoExtraOptionsList
      // later follows through __indirect.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the finished bytes into this builder as a length-prefixed byte vector
      // for slot 1.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoEchoRequestProto(
      builder,
      _input,
      _extraOptionsList,
      _traceID);
  }
}
