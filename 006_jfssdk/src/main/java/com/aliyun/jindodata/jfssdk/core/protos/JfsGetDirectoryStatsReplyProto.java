/*
 * Serialises a directory-statistics reply of eight 64-bit values to a flat binary table and
 * converts it to and from JfsGetDirectoryStatsReply. Writers call pack, which passes each getter's
 * value to createJfsGetDirectoryStatsReplyProto. Readers wrap a buffer with getRootAs, read each
 * field by its vtable slot, and may overwrite present fields in place with the mutate methods.
 * Every field defaults to 0, and that default decides both what is written and what is read back.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsGetDirectoryStatsReplyProto extends Table {
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JfsGetDirectoryStatsReplyProto getRootAsJfsGetDirectoryStatsReplyProto(ByteBuffer _bb) { return getRootAsJfsGetDirectoryStatsReplyProto(_bb, new JfsGetDirectoryStatsReplyProto()); }
    /**
     * Forces little-endian order on the passed buffer, then takes the int at its position as the
     * root table offset relative to that position. A reused obj avoids allocating a fresh wrapper.
     */
    public static JfsGetDirectoryStatsReplyProto getRootAsJfsGetDirectoryStatsReplyProto(ByteBuffer _bb, JfsGetDirectoryStatsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JfsGetDirectoryStatsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * Field 0 sits at vtable slot 4 and each later field adds 2, so deepColdarSize (field 7) is
     * slot 18. An absent slot yields 0L, the value the writer omits, so a written zero and a
     * never-written field read the same.
     */
    public long size() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    /**
     * Writes straight into the underlying buffer, so every reader of the same bytes sees the
     * change. It returns false when the slot is absent, and because addSize skips a 0 value, a
     * reply built with size 0 cannot later be mutated to another size.
     */
    public boolean mutateSize(long size) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
    public long directoryCount() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateDirectoryCount(long directory_count) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, directory_count); return true; } else { return false; } }
    public long fileCount() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateFileCount(long file_count) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, file_count); return true; } else { return false; } }
    public long stdSize() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateStdSize(long std_size) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, std_size); return true; } else { return false; } }
    public long iaSize() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateIaSize(long ia_size) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, ia_size); return true; } else { return false; } }
    public long arSize() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateArSize(long ar_size) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, ar_size); return true; } else { return false; } }
    public long coldarSize() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateColdarSize(long coldar_size) { int o = __offset(16); if (o != 0) { bb.putLong(o + bb_pos, coldar_size); return true; } else { return false; } }
    public long deepColdarSize() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateDeepColdarSize(long deep_coldar_size) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, deep_coldar_size); return true; } else { return false; } }

    public static int createJfsGetDirectoryStatsReplyProto(FlatBufferBuilder builder,
                                                    long size,
                                                    long directory_count,
                                                    long file_count,
                                                    long std_size,
                                                    long ia_size,
                                                    long ar_size,
                                                    long coldar_size,
                                                    long deep_coldar_size) {
        // Reserves eight field slots. No strings or sub-tables are involved, so the table can be
        // opened immediately without building children first.
        builder.startTable(8);
        JfsGetDirectoryStatsReplyProto.addDeepColdarSize(builder, deep_coldar_size);
        JfsGetDirectoryStatsReplyProto.addColdarSize(builder, coldar_size);
        JfsGetDirectoryStatsReplyProto.addArSize(builder, ar_size);
        JfsGetDirectoryStatsReplyProto.addIaSize(builder, ia_size);
        JfsGetDirectoryStatsReplyProto.addStdSize(builder, std_size);
        JfsGetDirectoryStatsReplyProto.addFileCount(builder, file_count);
        JfsGetDirectoryStatsReplyProto.addDirectoryCount(builder, directory_count);
        JfsGetDirectoryStatsReplyProto.addSize(builder, size);
        return JfsGetDirectoryStatsReplyProto.endJfsGetDirectoryStatsReplyProto(builder);
    }

    public static void startJfsGetDirectoryStatsReplyProto(FlatBufferBuilder builder) { builder.startTable(8); }
    /**
     * addLong leaves out a value equal to the default 0L unless the builder forces defaults. For
     * example, file_count 0 writes nothing, so fileCount() then reads 0L and mutateFileCount
     * returns false.
     */
    public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(0, size, 0L); }
    public static void addDirectoryCount(FlatBufferBuilder builder, long directoryCount) { builder.addLong(1, directoryCount, 0L); }
    public static void addFileCount(FlatBufferBuilder builder, long fileCount) { builder.addLong(2, fileCount, 0L); }
    public static void addStdSize(FlatBufferBuilder builder, long stdSize) { builder.addLong(3, stdSize, 0L); }
    public static void addIaSize(FlatBufferBuilder builder, long iaSize) { builder.addLong(4, iaSize, 0L); }
    public static void addArSize(FlatBufferBuilder builder, long arSize) { builder.addLong(5, arSize, 0L); }
    public static void addColdarSize(FlatBufferBuilder builder, long coldarSize) { builder.addLong(6, coldarSize, 0L); }
    public static void addDeepColdarSize(FlatBufferBuilder builder, long deepColdarSize) { builder.addLong(7, deepColdarSize, 0L); }
    public static int endJfsGetDirectoryStatsReplyProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        /**
         * Element j holds a relative offset to a table, which __indirect turns into an absolute
         * position. The one-argument form allocates a fresh wrapper on each call, while the
         * two-argument form reuses obj.
         */
        public JfsGetDirectoryStatsReplyProto get(int j) { return get(new JfsGetDirectoryStatsReplyProto(), j); }
        public JfsGetDirectoryStatsReplyProto get(JfsGetDirectoryStatsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }

    public JfsGetDirectoryStatsReply unpack() {
        JfsGetDirectoryStatsReply _o = new JfsGetDirectoryStatsReply();
        unpackTo(_o);
        return _o;
    }

    /**
     * Copies all eight fields into _o, overwriting its earlier values; absent fields arrive as 0.
     */
    public void unpackTo(JfsGetDirectoryStatsReply _o) {
        long _oSize = size();
        _o.setSize(_oSize);
        long _oDirectoryCount = directoryCount();
        _o.setDirectoryCount(_oDirectoryCount);
        long _oFileCount = fileCount();
        _o.setFileCount(_oFileCount);
        long _oStdSize = stdSize();
        _o.setStdSize(_oStdSize);
        long _oIaSize = iaSize();
        _o.setIaSize(_oIaSize);
        long _oArSize = arSize();
        _o.setArSize(_oArSize);
        long _oColdarSize = coldarSize();
        _o.setColdarSize(_oColdarSize);
        long _oDeepColdarSize = deepColdarSize();
        _o.setDeepColdarSize(_oDeepColdarSize);
    }

    public static int pack(
            FlatBufferBuilder builder,
            JfsGetDirectoryStatsReply _o) {
        // A null reply yields 0 rather than building an empty table.
        if (_o == null) return 0;
        return createJfsGetDirectoryStatsReplyProto(
            builder,
            _o.getSize(),
            _o.getDirectoryCount(),
            _o.getFileCount(),
            _o.getStdSize(),
            _o.getIaSize(),
            _o.getArSize(),
            _o.getColdarSize(),
            _o.getDeepColdarSize());
    }
}
