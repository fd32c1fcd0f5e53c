/*
 * Reads and writes a decommission request as a FlatBuffers table with two fields: a vector of host
 * strings in slot 0, and an extra-options list in slot 1, kept as a separately finished nested
 * buffer inside a byte string. Reading starts at getRootAsJdoDecommisionRequestProto, which binds
 * an accessor to a position in a ByteBuffer. Each getter then looks its slot up in the vtable and
 * yields null or zero length when the slot is absent. unpack copies the fields into a
 * JdoDecommisionRequest, and pack goes the other way, writing every child string and vector before
 * opening the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.StringVector;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoDecommisionRequestProto extends Table {
  /**
   * Calls a constant method of the runtime, so a FlatBuffers runtime without that method fails
   * here rather than while data is read.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDecommisionRequestProto getRootAsJdoDecommisionRequestProto(ByteBuffer _bb) { return getRootAsJdoDecommisionRequestProto(_bb, new JdoDecommisionRequestProto()); }
  /**
   * Sets little-endian order on the caller's own buffer, then adds the 32-bit root offset found at
   * the current position to that position; a buffer at position 16 whose first int is 12 puts the
   * table at 28.
   */
  public static JdoDecommisionRequestProto getRootAsJdoDecommisionRequestProto(ByteBuffer _bb, JdoDecommisionRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDecommisionRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot offset 4 is field 0, and __vector gives the first element. Each element is a 4-byte
   * offset to a string, so j must lie in 0 to hostsLength()-1; for example, j=2 reads the offset 8
   * bytes past the start.
   */
  public String hosts(int j) { int o = __offset(4); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public int hostsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public StringVector hostsVector() { return hostsVector(new StringVector()); }
  /**
   * Returns null, not an empty vector, when the hosts field was never written.
   */
  public StringVector hostsVector(StringVector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  /**
   * Gives the nested buffer's raw bytes read as a string; extraOptionsListAsJdoExtraOptionsList
   * gives the structured view.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The byte vector holds a whole finished buffer, so its first int is that buffer's root offset;
   * __indirect follows it to the nested table, which is read from this same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoDecommisionRequestProto(FlatBufferBuilder builder,
      int hostsOffset,
      int extraOptionsListOffset) {
    // Two vtable slots; the hosts and options offsets must already exist in the builder before the
    // table is opened.
    builder.startTable(2);
    JdoDecommisionRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    // Both fields are offsets with default 0, so a zero offset leaves its slot unwritten and the
    // reader later sees null.
    JdoDecommisionRequestProto.addHosts(builder, hostsOffset);
    return JdoDecommisionRequestProto.endJdoDecommisionRequestProto(builder);
  }

  public static void startJdoDecommisionRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addHosts(FlatBufferBuilder builder, int hostsOffset) { builder.addOffset(0, hostsOffset, 0); }
  /**
   * Elements are pushed from last to first because the builder fills its buffer from the end,
   * which leaves data[0] first when the vector is read.
   */
  public static int createHostsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this, the caller adds numElems offsets in reverse order and then calls endVector.
   */
  public static void startHostsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoDecommisionRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Accessor for a vector whose elements are offsets to tables of this type; get(j) follows the
   * j-th offset.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDecommisionRequestProto get(int j) { return get(new JdoDecommisionRequestProto(), j); }
    public JdoDecommisionRequestProto get(JdoDecommisionRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoDecommisionRequest unpack() {
    JdoDecommisionRequest _o = new JdoDecommisionRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoDecommisionRequest _o) {
    // An absent hosts field has length 0, so unpacking always yields an array; a null hosts array
    // that was packed comes back as an empty array.
    String[] _oHosts = new String[hostsLength()];
    for (int _j = 0; _j < hostsLength(); ++_j) {_oHosts[_j] = hosts(_j);}
    _o.setHosts(_oHosts);
    // Null when slot 1 is absent, and in that case null is stored on the plain object.
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoDecommisionRequest _o) {
    // The 0 result matches the default that addOffset leaves out, so a parent storing it omits the
    // field.
    if (_o == null) return 0;
    int _hosts = 0;
    if (_o.getHosts() != null) {
      int[] __hosts;
      int _j;
      __hosts = new int[_o.getHosts().length];
      _j = 0;
      // Strings are created first and their offsets collected in order, because the vector cannot
      // be open while the strings are being written.
      for (String _e : _o.getHosts()) { __hosts[_j] = builder.createString(_e); _j++; }
      _hosts = createHostsVector(builder, __hosts);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is packed into its own builder and finished there, which makes it a
      // complete buffer with its own root offset. Its bytes are then copied into this builder as a
      // byte string, which is what lets extraOptionsListAsJdoExtraOptionsList follow that root
      // offset.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoDecommisionRequestProto(
        builder,
        _hosts,
        _extraOptionsList);
  }
}
