/*
 * Reads and writes a set-permission request as a FlatBuffers table holding path, two 16-bit
 * permission values, a recursive flag, a nested extra-options buffer and traceID. Readers position
 * a view with getRootAsJdoSetPermissionRequestProto and then read fields by vtable slot. unpack
 * fills a JdoSetPermissionRequest. pack serialises one by creating the strings and the nested
 * buffer before opening the table, then adding the fields. Absent slots read as null, 0 or false.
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
public final class JdoSetPermissionRequestProto extends Table {
    /**
     * Links only against a runtime that provides the named Constants method, so a mismatched
     * runtime fails before any data is read.
     */
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JdoSetPermissionRequestProto getRootAsJdoSetPermissionRequestProto(ByteBuffer _bb) { return getRootAsJdoSetPermissionRequestProto(_bb, new JdoSetPermissionRequestProto()); }
    /**
     * Sets the caller's buffer to little-endian, then adds the root offset stored at the current
     * position to that position to find the table.
     */
    public static JdoSetPermissionRequestProto getRootAsJdoSetPermissionRequestProto(ByteBuffer _bb, JdoSetPermissionRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoSetPermissionRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    /**
     * Slot 1 is read at vtable offset 4 + 2*1 = 6. An absent slot and a stored 0 both read as 0,
     * because addPermission drops a value equal to its default of 0.
     */
    public short permission() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    /**
     * Overwrites the two bytes in place only if the slot was written. A request packed with
     * permission 0 usually has no slot, so this returns false.
     */
    public boolean mutatePermission(short permission) { int o = __offset(6); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
    /**
     * Slot 2 at offset 8, with the same default-0 behaviour as permission.
     */
    public short permissionDelta() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public boolean mutatePermissionDelta(short permissionDelta) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, permissionDelta); return true; } else { return false; } }
    public boolean recursive() { int o = __offset(10); return o != 0 ? 0 != bb.get(o + bb_pos) : false; }
    public boolean mutateRecursive(boolean recursive) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
    public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
    /**
     * The byte vector holds a finished nested FlatBuffer; __indirect follows its root offset so
     * the view reads that table in place within this buffer.
     */
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    public String traceID() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
    public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

    public static int createJdoSetPermissionRequestProto(FlatBufferBuilder builder,
                                               int pathOffset,
                                               short permission,
                                               short permissionDelta,
                                               boolean recursive,
                                               int extraOptionsListOffset,
                                               int traceIDOffset) {
        // Order is by size: the three 4-byte offsets, then the two shorts, then the boolean, which
        // keeps padding low. Every string or nested offset must exist before startTable opens the
        // table.
        builder.startTable(6);
        JdoSetPermissionRequestProto.addTraceID(builder, traceIDOffset);
        JdoSetPermissionRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoSetPermissionRequestProto.addPath(builder, pathOffset);
        JdoSetPermissionRequestProto.addPermissionDelta(builder, permissionDelta);
        JdoSetPermissionRequestProto.addPermission(builder, permission);
        JdoSetPermissionRequestProto.addRecursive(builder, recursive);
        return JdoSetPermissionRequestProto.endJdoSetPermissionRequestProto(builder);
    }

    public static void startJdoSetPermissionRequestProto(FlatBufferBuilder builder) { builder.startTable(6); }
    public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
    public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(1, permission, 0); }
    public static void addPermissionDelta(FlatBufferBuilder builder, short permissionDelta) { builder.addShort(2, permissionDelta, 0); }
    public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(3, recursive, false); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
    public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(5, traceIDOffset, 0); }
    public static int endJdoSetPermissionRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoSetPermissionRequestProto get(int j) { return get(new JdoSetPermissionRequestProto(), j); }
        /**
         * Elements are offsets to tables, so the slot found by __element(j) is followed with
         * __indirect.
         */
        public JdoSetPermissionRequestProto get(JdoSetPermissionRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }
    public JdoSetPermissionRequest unpack() {
        JdoSetPermissionRequest _o = new JdoSetPermissionRequest();
        unpackTo(_o);
        return _o;
    }
    /**
     * Copies every field, turning the nested options into a JdoExtraOptionsList; absent slots give
     * null, 0 or false.
     */
    public void unpackTo(JdoSetPermissionRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        short _oPermission = permission();
        _o.setPermission(_oPermission);
        short _oPermissionDelta = permissionDelta();
        _o.setPermissionDelta(_oPermissionDelta);
        boolean _oRecursive = recursive();
        _o.setRecursive(_oRecursive);
        JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
        _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
        String _oTraceID = traceID();
        _o.setTraceID(_oTraceID);
    }
    public static int pack(FlatBufferBuilder builder, JdoSetPermissionRequest _o) {
        // A null request yields offset 0, which a parent table omits as its default.
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            // The options are packed and finished in their own builder, then copied in as a byte
            // vector so the reader can treat them as a nested buffer.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
        return createJdoSetPermissionRequestProto(
                builder,
                _path,
                _o.getPermission(),
                _o.getPermissionDelta(),
                _o.getRecursive(),
                _extraOptionsList,
                _traceID);
    }
}
