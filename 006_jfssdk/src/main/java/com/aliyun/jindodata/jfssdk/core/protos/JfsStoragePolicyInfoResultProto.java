/*
 * Reads and writes a one-field FlatBuffers table that holds an int restore-day count, and converts
 * it to and from a JfsStoragePolicyInfoResult object. To write, start the table, add the field and
 * end it, or call the create method, which does all three steps. pack does the same from an
 * object. To read, getRoot wraps a buffer position, and then restoreDays or unpack reads from that
 * shared buffer. A missing field reads as 1.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsStoragePolicyInfoResultProto extends Table {
  /**
   * Calls a constant named after a library version, so a runtime library without that version
   * fails at link time.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsStoragePolicyInfoResultProto getRootAsJfsStoragePolicyInfoResultProto(ByteBuffer _bb) { return getRootAsJfsStoragePolicyInfoResultProto(_bb, new JfsStoragePolicyInfoResultProto()); }
  /**
   * Switches the buffer to little-endian, as the format requires, then treats the int at the
   * current position as a relative offset. With position 8 and a stored value of 16, the table
   * starts at 24.
   */
  public static JfsStoragePolicyInfoResultProto getRootAsJfsStoragePolicyInfoResultProto(ByteBuffer _bb, JfsStoragePolicyInfoResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsStoragePolicyInfoResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The builder leaves out a field whose value equals its default, so a count of 1 is never stored
   * and is read back here as the default 1.
   */
  public int restoreDays() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 1; }
  /**
   * Overwrites in place only when the field is present in the buffer. A count that was left out
   * because it equalled 1 makes this return false and changes nothing.
   */
  public boolean mutateRestoreDays(int restoreDays) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, restoreDays); return true; } else { return false; } }

  public static int createJfsStoragePolicyInfoResultProto(FlatBufferBuilder builder,
      int restoreDays) {
    builder.startTable(1);
    addRestoreDays(builder, restoreDays);
    return endJfsStoragePolicyInfoResultProto(builder);
  }

  public static void startJfsStoragePolicyInfoResultProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRestoreDays(FlatBufferBuilder builder, int restoreDays) { builder.addInt(0, restoreDays, 1); }
  public static int endJfsStoragePolicyInfoResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsStoragePolicyInfoResultProto get(int j) { return get(new JfsStoragePolicyInfoResultProto(), j); }
    public JfsStoragePolicyInfoResultProto get(JfsStoragePolicyInfoResultProto obj, int j) {  return obj.__assign(JfsStoragePolicyInfoResultProto.__indirect(__element(j), bb), bb); }
  }
  public JfsStoragePolicyInfoResult unpack() {
    JfsStoragePolicyInfoResult _o = new JfsStoragePolicyInfoResult();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsStoragePolicyInfoResult _o) {
    int _oRestoreDays = restoreDays();
    _o.setRestoreDays(_oRestoreDays);
  }
  public static int pack(FlatBufferBuilder builder, JfsStoragePolicyInfoResult _o) {
    if (_o == null) return 0;
    return createJfsStoragePolicyInfoResultProto(
      builder, 
      _o.getRestoreDays()
    );
  }
}
