/*
 * Reads and writes the reply for an iterative directory listing as a FlatBuffers table with four
 * slots: a nested status list, a truncated flag and two marker strings. Readers wrap a ByteBuffer
 * with getRootAsJdolistDirectoryIterativeReplyProto, and each accessor finds its slot through the
 * table's vtable, returning null or false when the slot is absent. Writers must create every
 * string and nested buffer before the table is opened, because the builder cannot create them
 * while a table is open; pack and createJdolistDirectoryIterativeReplyProto keep that order.
 * unpack and unpackTo copy the slots into a JdolistDirectoryIterativeReply, and pack writes one
 * back.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdolistDirectoryIterativeReplyProto extends Table {
  /**
   * Referencing Constants.FLATBUFFERS_2_0_0 makes the class fail to link against a runtime that
   * lacks that method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdolistDirectoryIterativeReplyProto getRootAsJdolistDirectoryIterativeReplyProto(ByteBuffer _bb) { return getRootAsJdolistDirectoryIterativeReplyProto(_bb, new JdolistDirectoryIterativeReplyProto()); }
  /**
   * Switches the caller's own buffer to little-endian, then adds the 32-bit root offset found at
   * the current position to that position; e.g. position 8 holding 12 puts the table at 20.
   */
  public static JdolistDirectoryIterativeReplyProto getRootAsJdolistDirectoryIterativeReplyProto(ByteBuffer _bb, JdolistDirectoryIterativeReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdolistDirectoryIterativeReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot i sits at vtable offset 4 + 2*i, so slot 0 is at 4. The slot holds the bytes of a
   * separately finished status-list buffer, so this String is those bytes decoded as text;
   * statusListAsJdoFileStatusList gives the typed view.
   */
  public String statusList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusListProto statusListAsJdoFileStatusList() { return statusListAsJdoFileStatusList(new JdoFileStatusListProto()); }
  /**
   * __vector(o) gives the start of the embedded bytes, and __indirect adds the nested buffer's own
   * root offset stored there, so the table is read in place from the outer buffer; null when the
   * slot is absent.
   */
  public JdoFileStatusListProto statusListAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public boolean truncated() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes in place only when the slot was stored; false is the default and by default is not
   * written, so a reply built with truncated false has no slot and this returns false without
   * changing anything.
   */
  public boolean mutateTruncated(boolean truncated) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(truncated?1:0)); return true; } else { return false; } }
  /**
   * Slot 2 at vtable offset 8; null when absent, as it is after pack receives a null marker.
   */
  public String nextMarker() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextMarkerAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer nextMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String nextVersionIdMarker() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextVersionIdMarkerAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer nextVersionIdMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  /**
   * Every offset must already come from this builder; passing 0 equals the default and leaves that
   * slot absent.
   */
  public static int createJdolistDirectoryIterativeReplyProto(FlatBufferBuilder builder,
      int statusListOffset,
      boolean truncated,
      int nextMarkerOffset,
      int nextVersionIdMarkerOffset) {
    // The 4-byte offsets are added before the 1-byte boolean so the builder inserts less alignment
    // padding; slot numbers are fixed inside each add method, not by this order.
    builder.startTable(4);
    JdolistDirectoryIterativeReplyProto.addNextVersionIdMarker(builder, nextVersionIdMarkerOffset);
    JdolistDirectoryIterativeReplyProto.addNextMarker(builder, nextMarkerOffset);
    JdolistDirectoryIterativeReplyProto.addStatusList(builder, statusListOffset);
    JdolistDirectoryIterativeReplyProto.addTruncated(builder, truncated);
    return JdolistDirectoryIterativeReplyProto.endJdolistDirectoryIterativeReplyProto(builder);
  }

  /**
   * Opens a four-slot table for building field by field with the add methods and
   * endJdolistDirectoryIterativeReplyProto, after all strings exist.
   */
  public static void startJdolistDirectoryIterativeReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addStatusList(FlatBufferBuilder builder, int statusListOffset) { builder.addOffset(0, statusListOffset, 0); }
  public static void addTruncated(FlatBufferBuilder builder, boolean truncated) { builder.addBoolean(1, truncated, false); }
  public static void addNextMarker(FlatBufferBuilder builder, int nextMarkerOffset) { builder.addOffset(2, nextMarkerOffset, 0); }
  public static void addNextVersionIdMarker(FlatBufferBuilder builder, int nextVersionIdMarkerOffset) { builder.addOffset(3, nextVersionIdMarkerOffset, 0); }
  public static int endJdolistDirectoryIterativeReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of offsets to these tables; get(j) follows element j's offset, and
   * the overload taking obj reuses one wrapper instead of allocating.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdolistDirectoryIterativeReplyProto get(int j) { return get(new JdolistDirectoryIterativeReplyProto(), j); }
    public JdolistDirectoryIterativeReplyProto get(JdolistDirectoryIterativeReplyProto obj, int j) {  return obj.__assign(JdolistDirectoryIterativeReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdolistDirectoryIterativeReply unpack() {
    JdolistDirectoryIterativeReply _o = new JdolistDirectoryIterativeReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdolistDirectoryIterativeReply _o) {
    // An absent status list unpacks to null; otherwise it is decoded from the nested buffer into
    // its own object.
    _o.setStatusList((statusListAsJdoFileStatusList() == null) ? null : statusListAsJdoFileStatusList().unpack());
    boolean _oTruncated = truncated();
    _o.setTruncated(_oTruncated);
    String _oNextMarker = nextMarker();
    _o.setNextMarker(_oNextMarker);
    String _oNextVersionIdMarker = nextVersionIdMarker();
    _o.setNextVersionIdMarker(_oNextVersionIdMarker);
  }
  public static int pack(FlatBufferBuilder builder, JdolistDirectoryIterativeReply _o) {
    // A null reply packs to 0, which a parent table treats as an absent slot.
    if (_o == null) return 0;
    int _statusList = 0;
    if (_o.getStatusList() != null) {
        // The status list is packed in its own builder and finished there so it carries its own
        // root offset, then its bytes are copied in as a byte string, the layout
        // statusListAsJdoFileStatusList reads back.
        FlatBufferBuilder statusListBuilder = FlatBufferBuilderFactory.getBuilder();
        int statusListBuilderOffset = JdoFileStatusListProto.pack(statusListBuilder, _o.getStatusList());
        statusListBuilder.finish(statusListBuilderOffset);
        ByteBuffer statusListBuffer = statusListBuilder.dataBuffer();
        _statusList = builder.createString(statusListBuffer);
    }
    // Strings are created here, before createJdolistDirectoryIterativeReplyProto opens the table.
    int _nextMarker = _o.getNextMarker() == null ? 0 : builder.createString(_o.getNextMarker());
    int _nextVersionIdMarker = _o.getNextVersionIdMarker() == null ? 0 : builder.createString(_o.getNextVersionIdMarker());
    return createJdolistDirectoryIterativeReplyProto(
      builder,
      _statusList,
      _o.getTruncated(),
      _nextMarker,
      _nextVersionIdMarker);
  }
}
