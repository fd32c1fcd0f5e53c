/*
 * Wraps a FlatBuffers table holding the reply to a path listing, with three slots: a file-status
 * list stored as a nested buffer inside a byte vector, a truncated flag, and a next-marker string.
 * Readers locate the table through getRootAs... or Vector.get and read each slot directly from the
 * shared ByteBuffer. unpack copies the slots into a JfsListPathsReply, and pack writes one back by
 * building the nested status list in a separate builder, copying its bytes in, and then assembling
 * the table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsListPathsReplyProto extends Table {
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JfsListPathsReplyProto getRootAsJfsListPathsReplyProto(ByteBuffer _bb) {
        return getRootAsJfsListPathsReplyProto(_bb, new JfsListPathsReplyProto());
    }

    /**
     * The root offset is read at the buffer's current position and added to that position. This
     * sets the buffer to little-endian in place.
     */
    public static JfsListPathsReplyProto getRootAsJfsListPathsReplyProto(ByteBuffer _bb, JfsListPathsReplyProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JfsListPathsReplyProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    /**
     * This reads the nested status-list buffer as a String of its raw bytes;
     * statusListAsJfsFileStatusList reads it as a table.
     */
    public String statusList() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer statusListAsByteBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer statusListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    public JfsFileStatusListProto statusListAsJfsFileStatusList() {
        return statusListAsJfsFileStatusList(new JfsFileStatusListProto());
    }

    /**
     * The data start of the byte vector is where the nested buffer's root offset sits, and
     * __indirect resolves it to the nested table's position in this same buffer. An absent slot
     * gives null.
     */
    public JfsFileStatusListProto statusListAsJfsFileStatusList(JfsFileStatusListProto obj) {
        int o = __offset(4);
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    /**
     * The flag is stored as one byte, where any nonzero value means true, and an absent slot reads
     * as false.
     */
    public boolean truncated() {
        int o = __offset(6);
        return o != 0 ? 0 != bb.get(o + bb_pos) : false;
    }

    /**
     * Only a byte that is already present can be overwritten. Since addTruncated uses false as its
     * default, a reply built with false usually has no slot, and this then returns false.
     */
    public boolean mutateTruncated(boolean truncated) {
        int o = __offset(6);
        if (o != 0) {
            bb.put(o + bb_pos, (byte) (truncated ? 1 : 0));
            return true;
        } else {
            return false;
        }
    }

    /**
     * An absent marker gives null, which unpack and pack keep as null rather than turning into an
     * empty string.
     */
    public String nextMarker() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer nextMarkerAsByteBuffer() {
        return __vector_as_bytebuffer(8, 1);
    }

    public ByteBuffer nextMarkerInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    /**
     * The offsets are added before the one-byte boolean so the larger fields are laid out first;
     * each value still lands in the slot its add method names.
     */
    public static int createJfsListPathsReplyProto(FlatBufferBuilder builder,
                                                   int statusListOffset,
                                                   boolean truncated,
                                                   int nextMarkerOffset) {
        // A count of 3 matches slots 0 to 2.
        builder.startTable(3);
        JfsListPathsReplyProto.addNextMarker(builder, nextMarkerOffset);
        JfsListPathsReplyProto.addStatusList(builder, statusListOffset);
        JfsListPathsReplyProto.addTruncated(builder, truncated);
        return JfsListPathsReplyProto.endJfsListPathsReplyProto(builder);
    }

    public static void startJfsListPathsReplyProto(FlatBufferBuilder builder) {
        builder.startTable(3);
    }

    public static void addStatusList(FlatBufferBuilder builder, int statusListOffset) {
        builder.addOffset(0, statusListOffset, 0);
    }

    public static void addTruncated(FlatBufferBuilder builder, boolean truncated) {
        builder.addBoolean(1, truncated, false);
    }

    public static void addNextMarker(FlatBufferBuilder builder, int nextMarkerOffset) {
        builder.addOffset(2, nextMarkerOffset, 0);
    }

    public static int endJfsListPathsReplyProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Gives access to a vector of these replies: each element holds an offset that __indirect
     * follows to a reply table.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JfsListPathsReplyProto get(int j) {
            return get(new JfsListPathsReplyProto(), j);
        }

        public JfsListPathsReplyProto get(JfsListPathsReplyProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }
    
    public JfsListPathsReply unpack() {
        JfsListPathsReply _o = new JfsListPathsReply();
        unpackTo(_o);
        return _o;
    }

    /**
     * A missing status list is unpacked as null rather than as an empty list.
     */
    public void unpackTo(JfsListPathsReply _o) {
        JfsFileStatusListProto _oStatusList = statusListAsJfsFileStatusList();
        _o.setStatusList(_oStatusList == null ? null : _oStatusList.unpack());
        boolean _oTruncated = truncated();
        _o.setTruncated(_oTruncated);
        java.lang.String _oNextMarker = nextMarker();
        _o.setNextMarker(_oNextMarker);
    }

    /**
     * A null reply packs to offset 0. Everything that needs its own offset is created before
     * createJfsListPathsReplyProto opens the table.
     */
    public static int pack(FlatBufferBuilder builder, JfsListPathsReply _o) {
        if (_o == null)
            return 0;
        int _statusList = 0;
        ByteBuffer statusListBuffer = null;
        int statusListBuilderOffset = 0;
        FlatBufferBuilder statusListBuilder = null;
        // The status list is finished in a builder taken from FlatBufferBuilderFactory, and its
        // dataBuffer bytes are copied into the outer builder as a byte vector.
        if (_o.getStatusList() != null) {
            statusListBuilder = FlatBufferBuilderFactory.getBuilder();
            statusListBuilderOffset = com.aliyun.jindodata.jfssdk.core.protos.JfsFileStatusListProto
                    .pack(statusListBuilder, _o.getStatusList());
            statusListBuilder.finish(statusListBuilderOffset);
            statusListBuffer = statusListBuilder.dataBuffer();
            _statusList = builder.createString(statusListBuffer);
        }
        int _nextMarker = _o.getNextMarker() == null ? 0 : builder.createString(_o.getNextMarker());
        return createJfsListPathsReplyProto(builder, _statusList, _o.getTruncated(), _nextMarker);
    }
}
