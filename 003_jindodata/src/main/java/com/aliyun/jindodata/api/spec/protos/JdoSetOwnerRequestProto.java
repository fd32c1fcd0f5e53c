/*
 * Reads and writes a set-owner request as a FlatBuffers table with six fields: path, username,
 * groupName, a recursive flag, a nested extra-options buffer and traceID. Readers enter through
 * getRootAsJdoSetOwnerRequestProto and then look each field up through the table's vtable. unpack
 * copies every field into a plain JdoSetOwnerRequest. pack goes the other way: it creates all
 * strings and the nested buffer first, then builds the table through
 * createJdoSetOwnerRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoSetOwnerRequestProto extends Table {
    /**
     * Calling this only links if the runtime provides the method named in Constants, so a runtime
     * that does not match this generated code fails early.
     */
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JdoSetOwnerRequestProto getRootAsJdoSetOwnerRequestProto(ByteBuffer _bb) { return getRootAsJdoSetOwnerRequestProto(_bb, new JdoSetOwnerRequestProto()); }
    /**
     * Forces little-endian order on the caller's buffer, then reads the root offset at the current
     * position and adds that position: with position 0 and a stored int of 12, the table starts at
     * byte 12.
     */
    public static JdoSetOwnerRequestProto getRootAsJdoSetOwnerRequestProto(ByteBuffer _bb, JdoSetOwnerRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoSetOwnerRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * Vtable slot n sits at offset 4 + 2n, so path is slot 0 at 4 and traceID is slot 5 at 14.
     * __offset returns 0 for a missing slot, which is reported here as null.
     */
    public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    public String username() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer usernameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer usernameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public String groupName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer groupNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
    public ByteBuffer groupNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
    /**
     * Absent means false, and because addRecursive uses false as its default, a false flag is
     * normally not written at all.
     */
    public boolean recursive() { int o = __offset(10); return o != 0 ? 0 != bb.get(o + bb_pos) : false; }
    /**
     * Writes in place only when the slot exists. For a request built with recursive false the slot
     * is usually absent, so this returns false and leaves the buffer unchanged.
     */
    public boolean mutateRecursive(boolean recursive) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
    /**
     * The slot holds a byte vector containing a whole nested FlatBuffer, so this gives those bytes
     * as text; extraOptionsListAsJdoExtraOptionsList is the structured reader.
     */
    public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
    /**
     * __vector gives the start of the byte data, and __indirect follows the nested buffer's own
     * root offset stored there, so the view reads the nested table directly out of this same
     * buffer.
     */
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    public String traceID() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
    public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

    public static int createJdoSetOwnerRequestProto(FlatBufferBuilder builder,
                                               int pathOffset,
                                               int usernameOffset,
                                               int groupNameOffset,
                                               boolean recursive,
                                               int extraOptionsListOffset,
                                               int traceIDOffset) {
        // Fields go in by size, first the 4-byte offsets and then the 1-byte boolean, which keeps
        // padding low. Every offset passed in must already exist, because no other object can be
        // built while a table is open.
        builder.startTable(6);
        JdoSetOwnerRequestProto.addTraceID(builder, traceIDOffset);
        JdoSetOwnerRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoSetOwnerRequestProto.addGroupName(builder, groupNameOffset);
        JdoSetOwnerRequestProto.addUsername(builder, usernameOffset);
        JdoSetOwnerRequestProto.addPath(builder, pathOffset);
        JdoSetOwnerRequestProto.addRecursive(builder, recursive);
        return JdoSetOwnerRequestProto.endJdoSetOwnerRequestProto(builder);
    }

    public static void startJdoSetOwnerRequestProto(FlatBufferBuilder builder) { builder.startTable(6); }
    public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
    public static void addUsername(FlatBufferBuilder builder, int usernameOffset) { builder.addOffset(1, usernameOffset, 0); }
    public static void addGroupName(FlatBufferBuilder builder, int groupNameOffset) { builder.addOffset(2, groupNameOffset, 0); }
    public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(3, recursive, false); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
    public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(5, traceIDOffset, 0); }
    public static int endJdoSetOwnerRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoSetOwnerRequestProto get(int j) { return get(new JdoSetOwnerRequestProto(), j); }
        /**
         * Each element is an offset, so __element(j) finds slot j and __indirect follows it to
         * that table.
         */
        public JdoSetOwnerRequestProto get(JdoSetOwnerRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }
    public JdoSetOwnerRequest unpack() {
        JdoSetOwnerRequest _o = new JdoSetOwnerRequest();
        unpackTo(_o);
        return _o;
    }
    /**
     * Missing fields come through as null or false, and the nested extra options are fully
     * unpacked into a JdoExtraOptionsList instead of staying as bytes.
     */
    public void unpackTo(JdoSetOwnerRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        String _oUsername = username();
        _o.setUsername(_oUsername);
        String _oGroupName = groupName();
        _o.setGroupName(_oGroupName);
        boolean _oRecursive = recursive();
        _o.setRecursive(_oRecursive);
        JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
        _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
        String _oTraceID = traceID();
        _o.setTraceID(_oTraceID);
    }
    public static int pack(FlatBufferBuilder builder, JdoSetOwnerRequest _o) {
        // A null request gives offset 0, which a parent table treats as its default and omits.
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _username = _o.getUsername() == null ? 0 : builder.createString(_o.getUsername());
        int _groupName = _o.getGroupName() == null ? 0 : builder.createString(_o.getGroupName());
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            // The extra options are serialised in a separate builder, finished, and copied into
            // this builder as a byte vector, which is the layout
            // extraOptionsListAsJdoExtraOptionsList reads back.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
        return createJdoSetOwnerRequestProto(
                builder,
                _path,
                _username,
                _groupName,
                _o.getRecursive(),
                _extraOptionsList,
                _traceID);
    }
}
