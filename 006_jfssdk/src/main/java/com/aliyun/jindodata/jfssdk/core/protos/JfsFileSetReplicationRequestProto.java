/*
 * Reads and writes a set-replication request as a FlatBuffers table with three slots: a path
 * string, an int replication count and an extra options list. The options list is packed into its
 * own finished buffer and stored as a byte vector, and reading it back follows __vector and then
 * __indirect. pack converts a JfsFileSetReplicationRequest into the table and unpackTo reverses
 * it. Both depend on slots 0, 1 and 2 at vtable offsets 4, 6 and 8.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsFileSetReplicationRequestProto extends Table {

    /**
     * Touches the runtime's 2.0.0 version marker, so a runtime without it fails with a linkage
     * error.
     */
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JfsFileSetReplicationRequestProto getRootAsJfsFileSetReplicationRequestProto(ByteBuffer _bb) {
        return getRootAsJfsFileSetReplicationRequestProto(_bb, new JfsFileSetReplicationRequestProto());
    }

    /**
     * Forces little-endian order on the caller's buffer, then adds the root offset found at the
     * current position to that position to locate the table.
     */
    public static JfsFileSetReplicationRequestProto getRootAsJfsFileSetReplicationRequestProto(ByteBuffer _bb, JfsFileSetReplicationRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JfsFileSetReplicationRequestProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }


    public String path() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer pathAsByteBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    /**
     * Returns -1 when slot 6 is absent. The writer also uses -1 as its default and omits it, so a
     * stored -1 and a missing value read the same.
     */
    public int replication() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : -1;
    }

    /**
     * Overwrites the 4-byte value in place. Returns false when the slot is absent, because a
     * missing field has no bytes to write into; this happens, for instance, when -1 was packed.
     */
    public boolean mutateReplication(int replication) {
        int o = __offset(6);
        if (o != 0) {
            bb.putInt(o + bb_pos, replication);
            return true;
        } else {
            return false;
        }
    }


    public String extraOptionsList() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer extraOptionsListAsByteBuffer() {
        return __vector_as_bytebuffer(8, 1);
    }

    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() {
        return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto());
    }

    /**
     * __vector finds the byte vector holding the nested finished buffer, and __indirect follows
     * its root offset; the result is null when slot 8 is absent.
     */
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) {
        int o = __offset(8);
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    /**
     * replication is a plain value written inline, not an offset. The path and options offsets
     * must already exist, because no other object can be built while this table is open.
     */
    public static int createJfsFileSetReplicationRequestProto(FlatBufferBuilder builder,
                                                              int pathOffset,
                                                              int replication,
                                                              int extraOptionsListOffset) {
        builder.startTable(3);
        JfsFileSetReplicationRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JfsFileSetReplicationRequestProto.addReplication(builder, replication);
        JfsFileSetReplicationRequestProto.addPath(builder, pathOffset);
        return JfsFileSetReplicationRequestProto.endJfsFileSetReplicationRequestProto(builder);
    }

    public static void startJfsFileSetReplicationRequestProto(FlatBufferBuilder builder) {
        builder.startTable(3);
    }

    public static void addPath(FlatBufferBuilder builder, int pathOffset) {
        builder.addOffset(0, pathOffset, 0);
    }

    /**
     * Default -1: addInt skips the field when the value equals it, unless the builder forces
     * defaults, so a replication of -1 takes no space.
     */
    public static void addReplication(FlatBufferBuilder builder, int replication) {
        builder.addInt(1, replication, -1);
    }

    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
        builder.addOffset(2, extraOptionsListOffset, 0);
    }

    public static int endJfsFileSetReplicationRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Reads a vector of these tables, where __element(j) finds the j-th offset and __indirect
     * resolves it.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JfsFileSetReplicationRequestProto get(int j) {
            return get(new JfsFileSetReplicationRequestProto(), j);
        }

        public JfsFileSetReplicationRequestProto get(JfsFileSetReplicationRequestProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JfsFileSetReplicationRequest unpack() {
        JfsFileSetReplicationRequest _o = new JfsFileSetReplicationRequest();
        unpackTo(_o);
        return _o;
    }

    /**
     * Copies replication through as is, so an absent slot yields -1 in the result object.
     */
    public void unpackTo(JfsFileSetReplicationRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        int _oReplication = replication();
        _o.setReplication(_oReplication);
        _o.setExtraOptionsList(extraOptionsListAsJfsExtraOptionsList() != null ? extraOptionsListAsJfsExtraOptionsList().unpack() : null);
    }

    /**
     * Returns 0 for null. The path string and the options buffer are both written before the table
     * starts, since the builder cannot create them while a table is open.
     */
    public static int pack(FlatBufferBuilder builder, JfsFileSetReplicationRequest _o) {
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            // A separate builder makes the options a complete finished buffer; createString copies
            // its bytes into builder as the byte vector for slot 2.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        return createJfsFileSetReplicationRequestProto(
                builder,
                _path,
                _o.getReplication(),
                _extraOptionsList);
    }
}
