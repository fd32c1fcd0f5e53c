/*
 * Wraps a FlatBuffers table holding a list-jobs request, with four slots: type, stages, a creation
 * time and an extra-options list that is stored as a byte vector containing a whole nested buffer.
 * Readers are pointed at a table with getRootAs... or Vector.get, and each accessor then reads its
 * slot straight from the shared ByteBuffer. pack turns a JfsListJobsRequest into table bytes and
 * unpack turns them back. The strings and the nested buffer must be written into the builder
 * before the table is started, which is why pack builds them first and only then calls
 * createJfsListJobsRequestProto.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsListJobsRequestProto extends Table {
    /**
     * Calling the FLATBUFFERS_2_0_0 marker makes class loading fail if the runtime library lacks
     * the version this accessor was generated against.
     */
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JfsListJobsRequestProto getRootAsJfsListJobsRequestProto(ByteBuffer _bb) {
        return getRootAsJfsListJobsRequestProto(_bb, new JfsListJobsRequestProto());
    }

    /**
     * The buffer starts with a little-endian offset to the root table. For example, at position 0
     * a stored value of 12 places the table at byte 12. The buffer's byte order is switched in
     * place, which also affects the caller's buffer.
     */
    public static JfsListJobsRequestProto getRootAsJfsListJobsRequestProto(ByteBuffer _bb, JfsListJobsRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JfsListJobsRequestProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    /**
     * Vtable entry 4 + 2 × slot gives slot 0 here. A zero lookup means the field was never
     * written, so null is returned instead of an empty string.
     */
    public String type() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Returns a view of the raw UTF-8 bytes of the field, with element size 1, so no String is
     * decoded; typeInByteBuffer does the same into a caller-supplied buffer.
     */
    public ByteBuffer typeAsByteBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer typeInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    public String stages() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer stagesAsByteBuffer() {
        return __vector_as_bytebuffer(6, 1);
    }

    public ByteBuffer stagesInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 6, 1);
    }

    /**
     * An absent slot reads as 0L, so a stored 0 and a missing field look the same.
     */
    public long createTime() {
        int o = __offset(8);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    /**
     * This writes in place only when the slot exists. Because addCreateTime passes 0L as the
     * default, a zero time is normally not stored at all, and then this returns false without
     * changing anything.
     */
    public boolean mutateCreateTime(long create_time) {
        int o = __offset(8);
        if (o != 0) {
            bb.putLong(o + bb_pos, create_time);
            return true;
        } else {
            return false;
        }
    }

    /**
     * This gives the nested buffer's bytes decoded as a String;
     * extraOptionsListAsJfsExtraOptionsList is the way to read them as a table.
     */
    public String extraOptionsList() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer extraOptionsListAsByteBuffer() {
        return __vector_as_bytebuffer(10, 1);
    }

    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 10, 1);
    }

    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() {
        return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto());
    }

    /**
     * __vector finds where the byte vector's data starts, which is where the nested buffer begins,
     * and __indirect follows that buffer's root offset to its table within the same ByteBuffer.
     */
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) {
        int o = __offset(10);
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    /**
     * Each add call carries its own slot number, so the call order only changes the byte layout:
     * the 8-byte long goes first and the 4-byte offsets follow. All offsets must already exist in
     * this builder, because a table cannot be nested inside another one while it is being built.
     */
    public static int createJfsListJobsRequestProto(FlatBufferBuilder builder,
                                                    int typeOffset,
                                                    int stagesOffset,
                                                    long createTime,
                                                    int extraOptionsListOffset) {
        // The slot count, 4, must cover the highest slot index used by the add methods, which is
        // 3.
        builder.startTable(4);
        JfsListJobsRequestProto.addCreateTime(builder, createTime);
        JfsListJobsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JfsListJobsRequestProto.addStages(builder, stagesOffset);
        JfsListJobsRequestProto.addType(builder, typeOffset);
        return JfsListJobsRequestProto.endJfsListJobsRequestProto(builder);
    }

    public static void startJfsListJobsRequestProto(FlatBufferBuilder builder) {
        builder.startTable(4);
    }

    public static void addType(FlatBufferBuilder builder, int typeOffset) {
        builder.addOffset(0, typeOffset, 0);
    }

    public static void addStages(FlatBufferBuilder builder, int stagesOffset) {
        builder.addOffset(1, stagesOffset, 0);
    }

    public static void addCreateTime(FlatBufferBuilder builder, long createTime) {
        builder.addLong(2, createTime, 0L);
    }

    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
        builder.addOffset(3, extraOptionsListOffset, 0);
    }

    public static int endJfsListJobsRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Gives access to a vector of these tables: __element(j) locates entry j, and __indirect
     * follows its stored offset to the table.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JfsListJobsRequestProto get(int j) {
            return get(new JfsListJobsRequestProto(), j);
        }

        public JfsListJobsRequestProto get(JfsListJobsRequestProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }
    
    public JfsListJobsRequest unpack() {
        JfsListJobsRequest _o = new JfsListJobsRequest();
        unpackTo(_o);
        return _o;
    }

    /**
     * Absent string slots become null and an absent time becomes 0. The nested options are
     * unpacked only when present and are otherwise set to null.
     */
    public void unpackTo(JfsListJobsRequest _o) {
        java.lang.String _oType = type();
        _o.setType(_oType);
        java.lang.String _oStages = stages();
        _o.setStages(_oStages);
        long _oCreateTime = createTime();
        _o.setCreateTime(_oCreateTime);
        JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
        _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    }

    /**
     * A null request yields offset 0, which the add methods treat as their default, so a parent
     * table omits the field.
     */
    public static int pack(FlatBufferBuilder builder, JfsListJobsRequest _o) {
        if (_o == null)
            return 0;
        // Strings are created before the table starts. A null becomes offset 0, and an offset of 0
        // is not stored.
        int _type = _o.getType() == null ? 0 : builder.createString(_o.getType());
        int _stages = _o.getStages() == null ? 0 : builder.createString(_o.getStages());
        int _extraOptionsList = 0;
        ByteBuffer extraOptionsListBuffer = null;
        int extraOptionsListBuilderOffset = 0;
        FlatBufferBuilder extraOptionsListBuilder = null;
        // The options are packed into their own builder and finished there. The resulting bytes
        // are copied into this builder as a byte vector, which is the layout that
        // extraOptionsListAsJfsExtraOptionsList reads back.
        if (_o.getExtraOptionsList() != null) {
            extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            extraOptionsListBuilderOffset = com.aliyun.jindodata.jfssdk.core.protos.JfsExtraOptionsListProto
                    .pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        return createJfsListJobsRequestProto(builder, _type, _stages, _o.getCreateTime(), _extraOptionsList);
    }
}
