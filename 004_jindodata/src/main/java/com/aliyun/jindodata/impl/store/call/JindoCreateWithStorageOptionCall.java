/*
 * Opens a file for writing through the native store, attaching a storage class and an optional
 * object checksum as extra options. The constructors fix permission, createParent and overwrite,
 * and they turn the storage class name into a number. The inherited create flow then calls
 * initNativeWriter, which builds and encodes a create request, lets the native system fill a fresh
 * writer, and maps native errors to Hadoop exceptions. logStats reports the call under
 * createWithOption.
 */
package com.aliyun.jindodata.impl.store.call;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateFileRequestEncoder;
import com.aliyun.jindodata.call.JindoCreateCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.util.Progressable;

public class JindoCreateWithStorageOptionCall extends JindoCreateCall {
    /**
     * Numeric code from JindoUtils.getStorageClass, sent as the JDO_CREATE_OPTS_STORAGE_CLASS
     * option.
     */
    private int storageClass;
    /**
     * Optional checksum, sent only when non-empty; null or an empty string leaves the option out
     * of the request.
     */
    private String checksum2;


    public JindoCreateWithStorageOptionCall(JindoCoreContext coreContext, Path f, int bufferSize, short replication,
                                            long blockSize, Progressable progress, String storageClass) {
        // Delegates with a null checksum, so no checksum option is added.
        this(coreContext, f, bufferSize, replication, blockSize, progress, storageClass, null);
    }


    public JindoCreateWithStorageOptionCall(JindoCoreContext coreContext, Path f, int bufferSize, short replication,
                                            long blockSize, Progressable progress, String storageClass,
                                            String checksum2) {
        // permission applies the umask; createParent and overwrite are both true
        super(coreContext,
                f,
                FsPermission.getFileDefault().applyUMask(FsPermission.getUMask(coreContext.conf)),
                true, true, bufferSize, replication, blockSize, progress);
        this.storageClass = JindoUtils.getStorageClass(storageClass);
        this.checksum2 = checksum2;
    }


    @Override
    protected JindoNativeWriter initNativeWriter(Path writerPath, String uuid) throws IOException {
        JdoCreateFileRequest jdoCreateFileRequest = new JdoCreateFileRequest();
        jdoCreateFileRequest.setPath(JindoUtils.getRequestPath(writerPath));
        jdoCreateFileRequest.setPermission(permission.toShort());
        jdoCreateFileRequest.setCreateParent(createParent);
        jdoCreateFileRequest.setBlockSize(blockSize);
        jdoCreateFileRequest.setReplication(replication);

        // The builder comes from the core context for this writer path; the create-specific
        // options, including the read/write UUID passed in by the caller, are added on top of it.
        JdoExtraOptionsBuilder extOptsBuilder = coreContext.getExtraOptionsBuilder(writerPath);
        extOptsBuilder.addExtraOption("JDO_CREATE_OPTS_IS_CREATE_PARENT", true)
                .addExtraOption("JDO_CREATE_OPTS_STORAGE_CLASS", storageClass)
                .addExtraOption("JDO_OPEN_OPTS_READ_WRITE_UUID", uuid);
        if (StringUtils.isNotEmpty(checksum2)) {
            extOptsBuilder.addExtraOption("JDO_CREATE_OPTS_OBJECT_CHECKSUM2", checksum2);
        }
        jdoCreateFileRequest.setExtraOptionsList(extOptsBuilder.build());


        // The flag depends only on overwrite. The constructors here always pass overwrite as true,
        // so create with overwrite is sent unless the field is changed later.
        if (overwrite) {
            jdoCreateFileRequest.setFlag(JdoDefines.JDO_OPEN_FLAG_CREATE | JdoDefines.JDO_OPEN_FLAG_OVERWRITE);
        } else {
            jdoCreateFileRequest.setFlag(JdoDefines.JDO_OPEN_FLAG_CREATE);
        }

        JindoNativeWriter writer = new JindoNativeWriter();
        // try-with-resources closes the encoder after its buffer has been handed to createFile,
        // whether the native call returned or failed.
        try (JdoCreateFileRequestEncoder encoder = new JdoCreateFileRequestEncoder(jdoCreateFileRequest)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.createFile(requestBuffer, writer);
            // The trace ID is recorded and given to the writer before get(), so if get() throws,
            // the ID has already been taken for stats.
            recordTraceID(nativeResult);
            writer.setTraceId(traceID);
            nativeResult.get();
        } catch (JdoException e) {
            // Native error code 4111 is rethrown as Hadoop's FileAlreadyExistsException with the
            // native message; every other JdoException is wrapped in a plain IOException.
            if (e.getErrorCode() == 4111) {
                FileAlreadyExistsException fileAlreadyExistsException = new FileAlreadyExistsException(e.getErrorMsg());
                throw fileAlreadyExistsException;
            }
            throw new IOException(e);
        }
        return writer;
    }


    @Override
    protected void logStats() {
        // Logged against the qualified path with no size information; elapsed time comes from the
        // inherited stop watch.
        FsStats.logStats("createWithOption", qualifiedPath, null,
                0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
