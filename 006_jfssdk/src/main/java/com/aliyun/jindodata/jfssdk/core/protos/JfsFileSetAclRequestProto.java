/*
 * Reads and writes a set-ACL request as a FlatBuffers table with three slots: a path string, an
 * ACL entry list and an extra options list. Each of the two lists is packed into its own finished
 * FlatBuffers buffer, and those bytes are copied into this table as a byte vector. Readers find
 * the nested root by following that vector with __indirect. pack turns a JfsFileSetAclRequest into
 * the table, and unpack and unpackTo rebuild one from it, so both sides must agree on slots 0, 1
 * and 2 (vtable offsets 4, 6 and 8).
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsFileSetAclRequestProto extends Table {
    /**
     * Touches the runtime's 2.0.0 version marker, so running against a runtime without that marker
     * fails with a linkage error instead of misreading buffers.
     */
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JfsFileSetAclRequestProto getRootAsJfsFileSetAclRequestProto(ByteBuffer _bb) {
        return getRootAsJfsFileSetAclRequestProto(_bb, new JfsFileSetAclRequestProto());
    }

    /**
     * Sets the caller's buffer to little-endian, the FlatBuffers wire order. It then reads the
     * root offset stored at the current position and adds the position to it; for example,
     * position 8 holding 16 puts the table at 24. Pass an existing obj to avoid an allocation.
     */
    public static JfsFileSetAclRequestProto getRootAsJfsFileSetAclRequestProto(ByteBuffer _bb, JfsFileSetAclRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    /**
     * Re-points this wrapper at table start _i in _bb, so one instance can be reused across many
     * tables.
     */
    public JfsFileSetAclRequestProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }


    /**
     * Vtable offset 4 is field 0. __offset returns 0 when the buffer has no value for that field,
     * which maps to null here.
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

    /**
     * Reads slot 6 as text, but pack stores the bytes of a separately finished buffer there, so
     * aclEntryListAsJfsFileAclEntryList is the structured reader for this slot.
     */
    public String aclEntryList() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer aclEntryListAsByteBuffer() {
        return __vector_as_bytebuffer(6, 1);
    }

    public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 6, 1);
    }

    public JfsFileAclEntryListProto aclEntryListAsJfsFileAclEntryList() {
        return aclEntryListAsJfsFileAclEntryList(new JfsFileAclEntryListProto());
    }

    /**
     * __vector gives the start of the byte vector's data, which is itself a finished buffer that
     * begins with its root offset; __indirect follows that offset to the nested table. Returns
     * null when slot 6 is absent.
     */
    public JfsFileAclEntryListProto aclEntryListAsJfsFileAclEntryList(JfsFileAclEntryListProto obj) {
        int o = __offset(6);
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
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
     * Same nested-buffer lookup as the ACL list, applied to slot 8.
     */
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) {
        int o = __offset(8);
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    /**
     * Adds the fields in reverse slot order. It must be called with no other table or vector open,
     * so all three offsets have to be created beforehand. An offset of 0 equals the default and
     * leaves that slot absent.
     */
    public static int createJfsFileSetAclRequestProto(FlatBufferBuilder builder,
                                                      int pathOffset,
                                                      int aclEntryListOffset,
                                                      int extraOptionsListOffset) {
        // 3 is the slot count and sizes the vtable; it must match the highest slot index plus one.
        builder.startTable(3);
        JfsFileSetAclRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JfsFileSetAclRequestProto.addAclEntryList(builder, aclEntryListOffset);
        JfsFileSetAclRequestProto.addPath(builder, pathOffset);
        return JfsFileSetAclRequestProto.endJfsFileSetAclRequestProto(builder);
    }

    public static void startJfsFileSetAclRequestProto(FlatBufferBuilder builder) {
        builder.startTable(3);
    }

    public static void addPath(FlatBufferBuilder builder, int pathOffset) {
        builder.addOffset(0, pathOffset, 0);
    }

    public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) {
        builder.addOffset(1, aclEntryListOffset, 0);
    }

    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
        builder.addOffset(2, extraOptionsListOffset, 0);
    }

    /**
     * Writes the vtable and returns the table's offset, which is passed to a parent table or to
     * finish.
     */
    public static int endJfsFileSetAclRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Reads a vector of these tables: __element(j) locates the j-th stored offset and __indirect
     * follows it to the table.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JfsFileSetAclRequestProto get(int j) {
            return get(new JfsFileSetAclRequestProto(), j);
        }

        public JfsFileSetAclRequestProto get(JfsFileSetAclRequestProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JfsFileSetAclRequest unpack() {
        JfsFileSetAclRequest _o = new JfsFileSetAclRequest();
        unpackTo(_o);
        return _o;
    }

    /**
     * An absent list comes back as null. A present list is unpacked from its nested buffer into a
     * plain object.
     */
    public void unpackTo(JfsFileSetAclRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        _o.setAclEntryList(aclEntryListAsJfsFileAclEntryList() != null ? aclEntryListAsJfsFileAclEntryList().unpack() : null);
        _o.setExtraOptionsList(extraOptionsListAsJfsExtraOptionsList() != null ? extraOptionsListAsJfsExtraOptionsList().unpack() : null);
    }
    /**
     * Returns 0 for a null request, which a parent treats as an absent field. The string and the
     * nested buffers are all written into builder before createJfsFileSetAclRequestProto starts
     * the table, because the builder cannot create them while a table is open.
     */
    public static int pack(FlatBufferBuilder builder, JfsFileSetAclRequest _o) {
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());

        int _aclEntryList = 0;
        if (_o.getAclEntryList() != null) {
            // The list goes through its own builder and finish so that it forms a complete root
            // buffer. createString then copies those bytes into builder as a byte vector, which
            // aclEntryListAsJfsFileAclEntryList later reads back.
            FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
            int aclEntryListBuilderOffset = JfsFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList());
            aclEntryListBuilder.finish(aclEntryListBuilderOffset);
            ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
            _aclEntryList = builder.createString(aclEntryListBuffer);
        }

        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }

        return createJfsFileSetAclRequestProto(
                builder,
                _path,
                _aclEntryList,
                _extraOptionsList);
    }
}
