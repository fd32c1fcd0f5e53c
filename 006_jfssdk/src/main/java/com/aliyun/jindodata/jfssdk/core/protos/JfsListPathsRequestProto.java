/*
 * Wraps a FlatBuffers table holding a path-listing request, with five slots: path, marker, a
 * max-keys count, a need-location flag, and extra options stored as a nested buffer inside a byte
 * vector. Readers locate the table with getRootAs... or Vector.get and read each slot on demand
 * from the shared ByteBuffer. unpack fills a JfsListPathsRequest. pack goes the other way: it
 * first creates the strings and the nested options buffer, then calls
 * createJfsListPathsRequestProto to assemble the table, because no other object may be created
 * while a table is open.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsListPathsRequestProto extends Table {
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JfsListPathsRequestProto getRootAsJfsListPathsRequestProto(ByteBuffer _bb) {
        return getRootAsJfsListPathsRequestProto(_bb, new JfsListPathsRequestProto());
    }

    /**
     * The first four bytes at the buffer's position hold the root table's offset from that
     * position. For example, a position of 8 with a stored value of 16 gives a table at 24. The
     * buffer's byte order is changed to little-endian.
     */
    public static JfsListPathsRequestProto getRootAsJfsListPathsRequestProto(ByteBuffer _bb,
                                                                             JfsListPathsRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JfsListPathsRequestProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    /**
     * Slot 0 sits at vtable entry 4, and each later slot adds 2, up to entry 12 for slot 4. An
     * absent path yields null.
     */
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

    public String marker() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer markerAsByteBuffer() {
        return __vector_as_bytebuffer(6, 1);
    }

    public ByteBuffer markerInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 6, 1);
    }

    /**
     * A missing slot reads as 0, and addMaxKeys skips storing a 0, so these two cases are
     * indistinguishable.
     */
    public int maxKeys() {
        int o = __offset(8);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * This succeeds only if the integer was physically written; otherwise it returns false and the
     * buffer is unchanged, since a table cannot grow in place.
     */
    public boolean mutateMaxKeys(int maxKeys) {
        int o = __offset(8);
        if (o != 0) {
            bb.putInt(o + bb_pos, maxKeys);
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is one byte where nonzero means true, and false when the slot is missing.
     */
    public boolean needLocation() {
        int o = __offset(10);
        return o != 0 ? 0 != bb.get(o + bb_pos) : false;
    }

    /**
     * A request built with false normally has no byte here, so the call returns false rather than
     * setting the flag.
     */
    public boolean mutateNeedLocation(boolean need_location) {
        int o = __offset(10);
        if (o != 0) {
            bb.put(o + bb_pos, (byte) (need_location ? 1 : 0));
            return true;
        } else {
            return false;
        }
    }

    /**
     * This returns the nested options buffer decoded as a String; use
     * extraOptionsListAsJfsExtraOptionsList to read it as a table.
     */
    public String extraOptionsList() {
        int o = __offset(12);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer extraOptionsListAsByteBuffer() {
        return __vector_as_bytebuffer(12, 1);
    }

    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 12, 1);
    }

    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() {
        return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto());
    }

    /**
     * __vector gives the start of the vector's bytes, which is the start of the nested buffer, and
     * __indirect follows its root offset to the options table inside this ByteBuffer.
     */
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) {
        int o = __offset(12);
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    /**
     * The add calls run from larger to smaller values, with the offsets and the int first and the
     * one-byte boolean last. Each value still goes to the slot fixed by its add method, so
     * reordering them changes only the padding.
     */
    public static int createJfsListPathsRequestProto(FlatBufferBuilder builder,
                                                     int pathOffset,
                                                     int markerOffset,
                                                     int maxKeys,
                                                     boolean needLocation,
                                                     int extraOptionsListOffset) {
        // The table is opened with 5 slots, matching the highest slot index, 4, used by
        // addExtraOptionsList.
        builder.startTable(5);
        JfsListPathsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JfsListPathsRequestProto.addMaxKeys(builder, maxKeys);
        JfsListPathsRequestProto.addMarker(builder, markerOffset);
        JfsListPathsRequestProto.addPath(builder, pathOffset);
        JfsListPathsRequestProto.addNeedLocation(builder, needLocation);
        return JfsListPathsRequestProto.endJfsListPathsRequestProto(builder);
    }

    public static void startJfsListPathsRequestProto(FlatBufferBuilder builder) {
        builder.startTable(5);
    }

    public static void addPath(FlatBufferBuilder builder, int pathOffset) {
        builder.addOffset(0, pathOffset, 0);
    }

    public static void addMarker(FlatBufferBuilder builder, int markerOffset) {
        builder.addOffset(1, markerOffset, 0);
    }

    public static void addMaxKeys(FlatBufferBuilder builder, int maxKeys) {
        builder.addInt(2, maxKeys, 0);
    }

    /**
     * The default false is passed, so a false flag is left out of the table and reads back as
     * false.
     */
    public static void addNeedLocation(FlatBufferBuilder builder, boolean needLocation) {
        builder.addBoolean(3, needLocation, false);
    }

    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
        builder.addOffset(4, extraOptionsListOffset, 0);
    }

    public static int endJfsListPathsRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Gives access to a vector of requests: __element(j) is the position of entry j, and
     * __indirect turns its stored offset into the table start.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JfsListPathsRequestProto get(int j) {
            return get(new JfsListPathsRequestProto(), j);
        }

        public JfsListPathsRequestProto get(JfsListPathsRequestProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }
    
    public JfsListPathsRequest unpack() {
        JfsListPathsRequest _o = new JfsListPathsRequest();
        unpackTo(_o);
        return _o;
    }

    /**
     * Each slot is copied across, and absent slots take their reader defaults of null, 0 or false.
     * The nested options are unpacked only if present.
     */
    public void unpackTo(JfsListPathsRequest _o) {
        java.lang.String _oPath = path();
        _o.setPath(_oPath);
        java.lang.String _oMarker = marker();
        _o.setMarker(_oMarker);
        int _oMaxKeys = maxKeys();
        _o.setMaxKeys(_oMaxKeys);
        boolean _oNeedLocation = needLocation();
        _o.setNeedLocation(_oNeedLocation);
        JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
        _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    }

    /**
     * A null request packs to 0, which tells a parent table to leave the field out.
     */
    public static int pack(FlatBufferBuilder builder, JfsListPathsRequest _o) {
        if (_o == null)
            return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
        int _extraOptionsList = 0;
        ByteBuffer extraOptionsListBuffer = null;
        int extraOptionsListBuilderOffset = 0;
        FlatBufferBuilder extraOptionsListBuilder = null;
        // The options are packed into a separate builder and finished, and their complete bytes
        // are copied in as a byte vector. This must happen before the outer table opens.
        if (_o.getExtraOptionsList() != null) {
            extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            extraOptionsListBuilderOffset = com.aliyun.jindodata.jfssdk.core.protos.JfsExtraOptionsListProto
                    .pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        // maxKeys and needLocation are scalars, so they are passed by value rather than created
        // beforehand like the offsets.
        return createJfsListPathsRequestProto(builder, _path, _marker, _o.getMaxKeys(), _o.getNeedLocation(),
                _extraOptionsList);
    }
}
