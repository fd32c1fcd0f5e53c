/*
 * Converts a file-open request between the plain JdoOpenFileRequest object and a FlatBuffers table
 * in a ByteBuffer. getRootAsJdoOpenFileRequestProto places a view on the buffer, and each accessor
 * decodes its slot on demand. Absent slots yield their defaults: null, 0, or true for dataVerify.
 * pack writes the strings and the nested extra-options buffer first, then
 * createJdoOpenFileRequestProto opens a seven-slot table, adds the values and closes it; unpack
 * reverses this into a new plain object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads fields straight from the shared buffer at bb_pos, which comes from Table; __assign
 * re-points an instance at another table without allocating a new object.
 */
@SuppressWarnings("unused")
public final class JdoOpenFileRequestProto extends Table {
    /**
     * Fails at link time with NoSuchMethodError if the runtime on the classpath does not define
     * Constants.FLATBUFFERS_2_0_0.
     */
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JdoOpenFileRequestProto getRootAsJdoOpenFileRequestProto(ByteBuffer _bb) {
        return getRootAsJdoOpenFileRequestProto(_bb, new JdoOpenFileRequestProto());
    }

    public static JdoOpenFileRequestProto getRootAsJdoOpenFileRequestProto(ByteBuffer _bb, JdoOpenFileRequestProto obj) {
        // Changes the byte order of the caller's buffer to little-endian and does not restore it.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The first 32-bit value is the root table's offset from the current position; with
        // position 8 and a stored value of 16, the table starts at byte 24.
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JdoOpenFileRequestProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public String path() {
        // Vtable entry 4 is slot 0; entries grow by 2 per slot, so slots 1 through 6 are read from
        // entries 6, 8, 10, 12, 14 and 16.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Gives the stored UTF-8 bytes without decoding, or null when the path is absent.
     */
    public ByteBuffer pathAsByteBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    public boolean dataVerify() {
        int o = __offset(6);
        // Reads one byte, and any nonzero value counts as true. An absent field reads as true
        // rather than false, because true is this slot's default.
        return o != 0 ? 0 != bb.get(o + bb_pos) : true;
    }

    /**
     * Writes only when the byte is physically present. Since true is the default, a request packed
     * with dataVerify true stores nothing, and this returns false.
     */
    public boolean mutateDataVerify(boolean dataVerify) {
        int o = __offset(6);
        if (o != 0) {
            bb.put(o + bb_pos, (byte) (dataVerify ? 1 : 0));
            return true;
        } else {
            return false;
        }
    }

    public String inodeId() {
        // Slot 2 is a string offset; null is returned when it was not written.
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer inodeIdAsByteBuffer() {
        return __vector_as_bytebuffer(8, 1);
    }

    public ByteBuffer inodeIdInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    public long size() {
        int o = __offset(10);
        // Slot 3 is a 64-bit value read inline; absent reads as 0L.
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    /**
     * A size of 0 equals the default and is not stored, so mutating it later fails and returns
     * false.
     */
    public boolean mutateSize(long size) {
        int o = __offset(10);
        if (o != 0) {
            bb.putLong(o + bb_pos, size);
            return true;
        } else {
            return false;
        }
    }

    public int bufferSize() {
        // Slot 4 is a 32-bit int inline; absent reads as 0.
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Same rule as the other mutators: a buffer size packed as 0 was left out and cannot be
     * changed in place.
     */
    public boolean mutateBufferSize(int bufferSize) {
        int o = __offset(12);
        if (o != 0) {
            bb.putInt(o + bb_pos, bufferSize);
            return true;
        } else {
            return false;
        }
    }

    public String extraOptionsList() {
        // Slot 5 stores the bytes of a complete nested buffer, so this decodes them as text; use
        // extraOptionsListAsJdoExtraOptionsList to read them as a table.
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer extraOptionsListAsByteBuffer() {
        return __vector_as_bytebuffer(14, 1);
    }

    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 14, 1);
    }

    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() {
        return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto());
    }

    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) {
        int o = __offset(14);
        // __vector finds where the stored bytes begin; those bytes open with the nested buffer's
        // root offset, which __indirect follows to the nested table inside the same bb.
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    public String traceID() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer traceIDAsByteBuffer() {
        return __vector_as_bytebuffer(16, 1);
    }

    public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 16, 1);
    }

    public static int createJdoOpenFileRequestProto(FlatBufferBuilder builder,
                                                     int pathOffset,
                                                     boolean dataVerify,
                                                     int inodeIdOffset,
                                                     long size,
                                                     int bufferSize,
                                                     int extraOptionsListOffset,
                                                     int traceIDOffset) {
        // Seven slots are reserved. The 8-byte size is added first and the one-byte dataVerify
        // last, so wider values are written before narrower ones, which keeps alignment padding
        // small; slot indices, not call order, decide how fields are read back.
        builder.startTable(7);
        JdoOpenFileRequestProto.addSize(builder, size);
        JdoOpenFileRequestProto.addTraceID(builder, traceIDOffset);
        JdoOpenFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoOpenFileRequestProto.addBufferSize(builder, bufferSize);
        JdoOpenFileRequestProto.addInodeId(builder, inodeIdOffset);
        JdoOpenFileRequestProto.addPath(builder, pathOffset);
        JdoOpenFileRequestProto.addDataVerify(builder, dataVerify);
        return JdoOpenFileRequestProto.endJdoOpenFileRequestProto(builder);
    }

    public static void startJdoOpenFileRequestProto(FlatBufferBuilder builder) {
        builder.startTable(7);
    }

    public static void addPath(FlatBufferBuilder builder, int pathOffset) {
        builder.addOffset(0, pathOffset, 0);
    }

    public static void addDataVerify(FlatBufferBuilder builder, boolean dataVerify) {
        // A true value equals the default and is omitted; only false takes space in the table.
        builder.addBoolean(1, dataVerify, true);
    }

    public static void addInodeId(FlatBufferBuilder builder, int inodeIdOffset) {
        builder.addOffset(2, inodeIdOffset, 0);
    }

    public static void addSize(FlatBufferBuilder builder, long size) {
        // Written inline as eight bytes unless it equals 0.
        builder.addLong(3, size, 0L);
    }

    public static void addBufferSize(FlatBufferBuilder builder, int bufferSize) {
        builder.addInt(4, bufferSize, 0);
    }

    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
        // Expects the offset of the byte string pack builds from a separately finished buffer, or
        // 0 to leave the field out.
        builder.addOffset(5, extraOptionsListOffset, 0);
    }

    public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) {
        builder.addOffset(6, traceIDOffset, 0);
    }

    public static int endJdoOpenFileRequestProto(FlatBufferBuilder builder) {
        // The returned offset is meaningful only inside this builder and must be passed to finish,
        // or stored in another table, before the data can be read.
        int o = builder.endTable();
        return o;
    }

    /**
     * Reads a vector of 4-byte offsets, each pointing to one of these tables.
     */
    public static final class Vector extends BaseVector {
        public com.aliyun.jindodata.api.spec.protos.JdoOpenFileRequestProto.Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JdoOpenFileRequestProto get(int j) {
            return get(new JdoOpenFileRequestProto(), j);
        }

        public JdoOpenFileRequestProto get(JdoOpenFileRequestProto obj, int j) {
            // The supplied obj is re-pointed at element j, so earlier results obtained through the
            // same obj change as well.
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JdoOpenFileRequest unpack() {
        JdoOpenFileRequest _o = new JdoOpenFileRequest();
        unpackTo(_o);
        return _o;
    }

    /**
     * Every slot is copied, with defaults filling absent ones, so the plain object is always fully
     * set; the nested options are unpacked recursively, or set to null when absent.
     */
    public void unpackTo(JdoOpenFileRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        boolean _oDataVerify = dataVerify();
        _o.setDataVerify(_oDataVerify);
        String _oInodeId = inodeId();
        _o.setInodeId(_oInodeId);
        long _oSize = size();
        _o.setSize(_oSize);
        int _oBufferSize = bufferSize();
        _o.setBufferSize(_oBufferSize);
        JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
        _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
        String _oTraceID = traceID();
        _o.setTraceID(_oTraceID);
    }

    public static int pack(FlatBufferBuilder builder, JdoOpenFileRequest _o) {
        // Returns 0 for a null request, which callers can pass on as an absent table reference.
        if (_o == null) return 0;
        // Strings are created before the table is opened because the builder rejects writing other
        // objects while a table is in progress.
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _inodeId = _o.getInodeId() == null ? 0 : builder.createString(_o.getInodeId());
        int _extraOptionsList = 0;
        {
            if (_o.getExtraOptionsList() != null) {
                // The extra options are packed and finished in their own builder, and the finished
                // bytes are copied into this builder as a byte string, so the field holds a
                // self-contained buffer.
                FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
                int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
                extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
                ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
                _extraOptionsList = builder.createString(extraOptionsListBuffer);
            }
        }
        int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
        // Scalars such as dataVerify, size and bufferSize go straight into the table; only the
        // references needed writing in advance.
        return createJdoOpenFileRequestProto(builder,
                _path,
                _o.getDataVerify(),
                _inodeId,
                _o.getSize(),
                _o.getBufferSize(),
                _extraOptionsList,
                _traceID);
    }
}
