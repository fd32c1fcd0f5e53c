/*
 * Reads and writes one FlatBuffers table of cluster summary figures: a namespace address string,
 * an RPC port, start time, version and mode strings, node counts, disk and memory capacities, a
 * return code and a status string. Readers wrap a ByteBuffer through getRootAs or Vector.get. Each
 * accessor then looks up its field slot in the table's vtable and returns null or 0 when the slot
 * is absent. Writers either call createJdoReportSummaryReplyProto in one go or call start, the add
 * methods and end themselves, with every string created beforehand. unpack and pack convert
 * between this buffer view and the mutable JdoReportSummaryReply object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Holds no state of its own; the inherited bb and bb_pos set by __reset locate the table inside
 * the buffer, so one instance can be re-pointed at another table through __assign instead of
 * allocating a new one.
 */
@SuppressWarnings("unused")
public final class JdoReportSummaryReplyProto extends Table {
  /**
   * Referencing the runtime's version marker makes this class fail to link against a runtime that
   * does not provide that marker; it has no other effect.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoReportSummaryReplyProto getRootAsJdoReportSummaryReplyProto(ByteBuffer _bb) { return getRootAsJdoReportSummaryReplyProto(_bb, new JdoReportSummaryReplyProto()); }
  /**
   * The four bytes at the buffer's current position hold the root table's offset relative to that
   * position; for position 0 and a stored value of 12 the table starts at byte 12. As a side
   * effect, the caller's buffer is switched to little-endian order.
   */
  public static JdoReportSummaryReplyProto getRootAsJdoReportSummaryReplyProto(ByteBuffer _bb, JdoReportSummaryReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoReportSummaryReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6, 8 and so on map to field slots 0, 1, 2 and so on, matching the slot
   * numbers in the add methods below. __offset returns 0 when the slot is missing, so an unset
   * string reads as null.
   */
  public String nameSpaceAddresses() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the raw UTF-8 bytes without decoding them, or null when the field is absent;
   * the 1 is the byte width of each element.
   */
  public ByteBuffer nameSpaceAddressesAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Gives the same bytes, but placed on a caller-supplied buffer instead of a new view.
   */
  public ByteBuffer nameSpaceAddressesInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Scalars missing from the table read as their default 0, so a stored 0 and an unset port cannot
   * be told apart.
   */
  public int rpcPort() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites in place only when the field is physically present. The builder omits a field whose
   * value equals its default, so a port first written as 0 has no slot, and this returns false
   * without changing anything.
   */
  public boolean mutateRpcPort(int rpcPort) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, rpcPort); return true; } else { return false; } }
  public String startedTime() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startedTimeAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer startedTimeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String version() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer versionInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public int healthyNodes() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateHealthyNodes(int healthyNodes) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, healthyNodes); return true; } else { return false; } }
  public int liveNodes() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateLiveNodes(int liveNodes) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, liveNodes); return true; } else { return false; } }
  public int decommissionNodes() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateDecommissionNodes(int decommissionNodes) { int o = __offset(16); if (o != 0) { bb.putInt(o + bb_pos, decommissionNodes); return true; } else { return false; } }
  public String mode() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer modeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer modeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }
  /**
   * Eight-byte fields are read with getLong; an absent capacity yields 0L.
   */
  public long totalDiskCapacity() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateTotalDiskCapacity(long totalDiskCapacity) { int o = __offset(20); if (o != 0) { bb.putLong(o + bb_pos, totalDiskCapacity); return true; } else { return false; } }
  public long totalMemCapacity() { int o = __offset(22); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateTotalMemCapacity(long totalMemCapacity) { int o = __offset(22); if (o != 0) { bb.putLong(o + bb_pos, totalMemCapacity); return true; } else { return false; } }
  public long usedDiskCapacity() { int o = __offset(24); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateUsedDiskCapacity(long usedDiskCapacity) { int o = __offset(24); if (o != 0) { bb.putLong(o + bb_pos, usedDiskCapacity); return true; } else { return false; } }
  public long usedMemCapacity() { int o = __offset(26); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateUsedMemCapacity(long usedMemCapacity) { int o = __offset(26); if (o != 0) { bb.putLong(o + bb_pos, usedMemCapacity); return true; } else { return false; } }
  public int retCode() { int o = __offset(28); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRetCode(int retCode) { int o = __offset(28); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }
  public String status() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public ByteBuffer statusInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 30, 1); }

  /**
   * Builds the whole table in one call. Every offset argument must already have been created in
   * the same builder, and passing 0 leaves that field out.
   */
  public static int createJdoReportSummaryReplyProto(FlatBufferBuilder builder,
      int nameSpaceAddressesOffset,
      int rpcPort,
      int startedTimeOffset,
      int versionOffset,
      int healthyNodes,
      int liveNodes,
      int decommissionNodes,
      int modeOffset,
      long totalDiskCapacity,
      long totalMemCapacity,
      long usedDiskCapacity,
      long usedMemCapacity,
      int retCode,
      int statusOffset) {
    // 14 is the number of field slots, one per add method; it must equal the highest slot index
    // plus one.
    builder.startTable(14);
    // Fields are added largest first, the four 8-byte longs before the 4-byte ints and offsets, so
    // the builder needs less alignment padding. Readers find each field by its slot number, not by
    // this order.
    JdoReportSummaryReplyProto.addUsedMemCapacity(builder, usedMemCapacity);
    JdoReportSummaryReplyProto.addUsedDiskCapacity(builder, usedDiskCapacity);
    JdoReportSummaryReplyProto.addTotalMemCapacity(builder, totalMemCapacity);
    JdoReportSummaryReplyProto.addTotalDiskCapacity(builder, totalDiskCapacity);
    JdoReportSummaryReplyProto.addStatus(builder, statusOffset);
    JdoReportSummaryReplyProto.addRetCode(builder, retCode);
    JdoReportSummaryReplyProto.addMode(builder, modeOffset);
    JdoReportSummaryReplyProto.addDecommissionNodes(builder, decommissionNodes);
    JdoReportSummaryReplyProto.addLiveNodes(builder, liveNodes);
    JdoReportSummaryReplyProto.addHealthyNodes(builder, healthyNodes);
    JdoReportSummaryReplyProto.addVersion(builder, versionOffset);
    JdoReportSummaryReplyProto.addStartedTime(builder, startedTimeOffset);
    JdoReportSummaryReplyProto.addRpcPort(builder, rpcPort);
    JdoReportSummaryReplyProto.addNameSpaceAddresses(builder, nameSpaceAddressesOffset);
    return JdoReportSummaryReplyProto.endJdoReportSummaryReplyProto(builder);
  }

  /**
   * For the manual path, call this, then any subset of the add methods in any order, then
   * endJdoReportSummaryReplyProto; no strings or other objects may be created between start and
   * end.
   */
  public static void startJdoReportSummaryReplyProto(FlatBufferBuilder builder) { builder.startTable(14); }
  /**
   * Slot 0 holds a string offset. A value equal to the default 0 is not written, so the field then
   * reads back as null.
   */
  public static void addNameSpaceAddresses(FlatBufferBuilder builder, int nameSpaceAddressesOffset) { builder.addOffset(0, nameSpaceAddressesOffset, 0); }
  public static void addRpcPort(FlatBufferBuilder builder, int rpcPort) { builder.addInt(1, rpcPort, 0); }
  public static void addStartedTime(FlatBufferBuilder builder, int startedTimeOffset) { builder.addOffset(2, startedTimeOffset, 0); }
  public static void addVersion(FlatBufferBuilder builder, int versionOffset) { builder.addOffset(3, versionOffset, 0); }
  public static void addHealthyNodes(FlatBufferBuilder builder, int healthyNodes) { builder.addInt(4, healthyNodes, 0); }
  public static void addLiveNodes(FlatBufferBuilder builder, int liveNodes) { builder.addInt(5, liveNodes, 0); }
  public static void addDecommissionNodes(FlatBufferBuilder builder, int decommissionNodes) { builder.addInt(6, decommissionNodes, 0); }
  public static void addMode(FlatBufferBuilder builder, int modeOffset) { builder.addOffset(7, modeOffset, 0); }
  /**
   * The default here is 0L, so writing a zero capacity omits the field, and readers get the same
   * 0L either way.
   */
  public static void addTotalDiskCapacity(FlatBufferBuilder builder, long totalDiskCapacity) { builder.addLong(8, totalDiskCapacity, 0L); }
  public static void addTotalMemCapacity(FlatBufferBuilder builder, long totalMemCapacity) { builder.addLong(9, totalMemCapacity, 0L); }
  public static void addUsedDiskCapacity(FlatBufferBuilder builder, long usedDiskCapacity) { builder.addLong(10, usedDiskCapacity, 0L); }
  public static void addUsedMemCapacity(FlatBufferBuilder builder, long usedMemCapacity) { builder.addLong(11, usedMemCapacity, 0L); }
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(12, retCode, 0); }
  public static void addStatus(FlatBufferBuilder builder, int statusOffset) { builder.addOffset(13, statusOffset, 0); }
  /**
   * Writes the vtable for the fields added since start and returns the table's offset, which a
   * parent table or builder.finish takes as input.
   */
  public static int endJdoReportSummaryReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of these tables stored inside another table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoReportSummaryReplyProto get(int j) { return get(new JdoReportSummaryReplyProto(), j); }
    /**
     * __element(j) gives the position of the j-th 4-byte slot, and __indirect follows the relative
     * offset stored there to the child table; obj is reused rather than allocating a new one.
     */
    public JdoReportSummaryReplyProto get(JdoReportSummaryReplyProto obj, int j) {  return obj.__assign(JdoReportSummaryReplyProto.__indirect(__element(j), bb), bb); }
  }
  /**
   * Copies every field into a fresh JdoReportSummaryReply as Java strings and primitives, so the
   * result no longer reads from the buffer.
   */
  public JdoReportSummaryReply unpack() {
    JdoReportSummaryReply _o = new JdoReportSummaryReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings arrive as null and absent numbers as 0, and the setters receive them unchanged.
   */
  public void unpackTo(JdoReportSummaryReply _o) {
    String _oNameSpaceAddresses = nameSpaceAddresses();
    _o.setNameSpaceAddresses(_oNameSpaceAddresses);
    int _oRpcPort = rpcPort();
    _o.setRpcPort(_oRpcPort);
    String _oStartedTime = startedTime();
    _o.setStartedTime(_oStartedTime);
    String _oVersion = version();
    _o.setVersion(_oVersion);
    int _oHealthyNodes = healthyNodes();
    _o.setHealthyNodes(_oHealthyNodes);
    int _oLiveNodes = liveNodes();
    _o.setLiveNodes(_oLiveNodes);
    int _oDecommissionNodes = decommissionNodes();
    _o.setDecommissionNodes(_oDecommissionNodes);
    String _oMode = mode();
    _o.setMode(_oMode);
    long _oTotalDiskCapacity = totalDiskCapacity();
    _o.setTotalDiskCapacity(_oTotalDiskCapacity);
    long _oTotalMemCapacity = totalMemCapacity();
    _o.setTotalMemCapacity(_oTotalMemCapacity);
    long _oUsedDiskCapacity = usedDiskCapacity();
    _o.setUsedDiskCapacity(_oUsedDiskCapacity);
    long _oUsedMemCapacity = usedMemCapacity();
    _o.setUsedMemCapacity(_oUsedMemCapacity);
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
    String _oStatus = status();
    _o.setStatus(_oStatus);
  }
  /**
   * Returns 0 for a null object, which a parent's add method then omits as the default.
   */
  public static int pack(FlatBufferBuilder builder, JdoReportSummaryReply _o) {
    if (_o == null) return 0;
    // All strings are written before createJdoReportSummaryReplyProto opens the table, because the
    // builder does not allow creating objects while a table is open. A null string becomes offset
    // 0 and is left out.
    int _nameSpaceAddresses = _o.getNameSpaceAddresses() == null ? 0 : builder.createString(_o.getNameSpaceAddresses());
    int _startedTime = _o.getStartedTime() == null ? 0 : builder.createString(_o.getStartedTime());
    int _version = _o.getVersion() == null ? 0 : builder.createString(_o.getVersion());
    int _mode = _o.getMode() == null ? 0 : builder.createString(_o.getMode());
    int _status = _o.getStatus() == null ? 0 : builder.createString(_o.getStatus());
    // Scalars are passed straight through, so a zero count or capacity is not stored and reads
    // back as the default 0.
    return createJdoReportSummaryReplyProto(
      builder,
      _nameSpaceAddresses,
      _o.getRpcPort(),
      _startedTime,
      _version,
      _o.getHealthyNodes(),
      _o.getLiveNodes(),
      _o.getDecommissionNodes(),
      _mode,
      _o.getTotalDiskCapacity(),
      _o.getTotalMemCapacity(),
      _o.getUsedDiskCapacity(),
      _o.getUsedMemCapacity(),
      _o.getRetCode(),
      _status);
  }
}
