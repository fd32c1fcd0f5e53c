/*
 * Converts JfsAddUserGroupsMappingRequest to and from a two-field FlatBuffers table. Field 0
 * carries a finished JfsFileUserGroupsMappingProto buffer and field 1 a finished
 * JfsExtraOptionsListProto buffer, both as raw byte vectors. pack serializes each nested value
 * with its own builder, copies the bytes into the outer builder and only then opens the table.
 * Readers locate the root with getRoot, reach each nested table through its As accessor, and
 * unpack copies everything into plain objects, setting null for absent fields.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsAddUserGroupsMappingRequestProto extends Table {
    /**
     * The call links this class to a runtime that provides FLATBUFFERS_2_0_0; without that method
     * it fails when called.
     */
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JfsAddUserGroupsMappingRequestProto getRootAsJfsAddUserGroupsMappingRequestProto(ByteBuffer _bb) { return getRootAsJfsAddUserGroupsMappingRequestProto(_bb, new JfsAddUserGroupsMappingRequestProto()); }
    /**
     * Forces little-endian order on the caller's buffer, then adds the stored root offset to the
     * current position: position 0 with a stored 12 puts the table at 12. The passed obj is
     * reused.
     */
    public static JfsAddUserGroupsMappingRequestProto getRootAsJfsAddUserGroupsMappingRequestProto(ByteBuffer _bb, JfsAddUserGroupsMappingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JfsAddUserGroupsMappingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * Slot 4 is field 0. This returns the nested buffer's bytes decoded as text, not a readable
     * mapping; use userGroupsMappingAsJfsFileUserGroupsMapping.
     */
    public String userGroupsMapping() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    /**
     * Returns a view of the field's raw bytes, or null when the field is absent.
     */
    public ByteBuffer userGroupsMappingAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer userGroupsMappingInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    public JfsFileUserGroupsMappingProto userGroupsMappingAsJfsFileUserGroupsMapping() { return userGroupsMappingAsJfsFileUserGroupsMapping(new JfsFileUserGroupsMappingProto()); }
    /**
     * The nested buffer's root offset sits at the vector start, so __indirect of that position
     * reaches the mapping table; the view shares this object's bb and is null when the field is
     * absent.
     */
    public JfsFileUserGroupsMappingProto userGroupsMappingAsJfsFileUserGroupsMapping(JfsFileUserGroupsMappingProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    /**
     * Slot 6 is field 1. It holds nested buffer bytes, so read it with
     * extraOptionsListAsJfsExtraOptionsList.
     */
    public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
    /**
     * Same nested lookup through slot 6; a new view is allocated only by the no-argument overload.
     */
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

    /**
     * Both offsets must come from vectors already built, since no vector may be created while the
     * table is open.
     */
    public static int createJfsAddUserGroupsMappingRequestProto(FlatBufferBuilder builder,
            int user_groups_mappingOffset,
            int extra_options_listOffset) {
        // Two slots, one per field; passing 0 for either offset leaves that field absent, because
        // addOffset skips values equal to the default.
        builder.startTable(2);
        JfsAddUserGroupsMappingRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
        JfsAddUserGroupsMappingRequestProto.addUserGroupsMapping(builder, user_groups_mappingOffset);
        return JfsAddUserGroupsMappingRequestProto.endJfsAddUserGroupsMappingRequestProto(builder);
    }

    /**
     * Manual path: call start, then the add methods in any order, then end, and hand the offset
     * from end to finish or to a parent table.
     */
    public static void startJfsAddUserGroupsMappingRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
    public static void addUserGroupsMapping(FlatBufferBuilder builder, int userGroupsMappingOffset) { builder.addOffset(0, userGroupsMappingOffset, 0); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
    public static int endJfsAddUserGroupsMappingRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }
    /**
     * Views a vector of these tables; get(j) reads the j-th element's offset and points a view at
     * that table.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JfsAddUserGroupsMappingRequestProto get(int j) { return get(new JfsAddUserGroupsMappingRequestProto(), j); }
        public JfsAddUserGroupsMappingRequestProto get(JfsAddUserGroupsMappingRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }

    /**
     * Allocates a new plain request on each call and fills it through unpackTo.
     */
    public JfsAddUserGroupsMappingRequest unpack() {
        JfsAddUserGroupsMappingRequest _o = new JfsAddUserGroupsMappingRequest();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JfsAddUserGroupsMappingRequest _o) {
        // absent fields stay null, as pack writes nothing for them
        JfsFileUserGroupsMappingProto _userGroupsMapping = userGroupsMappingAsJfsFileUserGroupsMapping();
        _o.setUserGroupsMapping(_userGroupsMapping != null ? _userGroupsMapping.unpack() : null);
        JfsExtraOptionsListProto _extraOptionsList = extraOptionsListAsJfsExtraOptionsList();
        _o.setExtraOptionsList(_extraOptionsList != null ? _extraOptionsList.unpack() : null);
    }
    /**
     * Returns 0 for a null request, so a parent that stores the result with addOffset leaves its
     * field absent.
     */
    public static int pack(FlatBufferBuilder builder, JfsAddUserGroupsMappingRequest _o) {
        if (_o == null) return 0;
        int _user_groups_mapping = 0;
        if (_o.getUserGroupsMapping() != null) {
            // A separate builder turns the mapping into a standalone buffer with its own root
            // offset, the layout userGroupsMappingAsJfsFileUserGroupsMapping reads back.
            FlatBufferBuilder userGroupsMappingBuilder = FlatBufferBuilderFactory.getBuilder();
            int userGroupsMappingBuilderOffset =
                    JfsFileUserGroupsMappingProto.pack(userGroupsMappingBuilder, _o.getUserGroupsMapping());
            // finish writes the root offset at the front; dataBuffer then covers exactly those
            // finished bytes.
            userGroupsMappingBuilder.finish(userGroupsMappingBuilderOffset);
            ByteBuffer userGroupsMappingBuffer =  userGroupsMappingBuilder.dataBuffer();
            // createString copies the finished bytes into the outer buffer as a length-prefixed
            // byte vector; the content is binary, not text.
            _user_groups_mapping = builder.createString(userGroupsMappingBuffer);
        }
        int _extra_options_list = 0;
        if (_o.getExtraOptionsList() != null) {
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset =
                    JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer =  extraOptionsListBuilder.dataBuffer();
            _extra_options_list = builder.createString(extraOptionsListBuffer);
        }
        // By this point both nested vectors are in the outer builder, so starting the table breaks
        // no nesting rule; the returned offset still has to be finished by the caller.
        return createJfsAddUserGroupsMappingRequestProto(
                builder,
                _user_groups_mapping,
                _extra_options_list);
    }
} /* JfsAddUserGroupsMappingRequestProto */
