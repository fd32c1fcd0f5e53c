/*
 * Exposes snapshot operations on a path (create, rename, delete, allow, disallow and diff) by
 * turning each call into a request object, encoding it to a ByteBuffer and handing that buffer to
 * coreContext.nativeSystem. Every method runs the same sequence. It rejects a path whose string
 * form is empty, sets the request path through JindoUtils.getRequestPath, attaches the extra
 * options coreContext builds for that path, then encodes and submits. The five mutating calls wait
 * on the native result with get() and rethrow a JdoException as an IOException with an
 * operation-specific message. snapshotDiff instead decodes the native result into a diff report
 * reply and returns it.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAllowSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDeleteSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDisallowSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenameSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffReportReply;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAllowSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDeleteSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDisallowSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenameSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSnapshotDiffReportReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSnapshotDiffRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoSnapshotStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

/**
 * Keeps no state of its own; every call goes through the coreContext handed to JindoStoreImplBase,
 * so one instance serves any number of paths.
 */
public class JindoSnapshotStoreImpl extends JindoStoreImplBase implements JindoSnapshotStore {
    public JindoSnapshotStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    /**
     * Returns the same Path object it was given once the native call finishes, not a path built
     * from snapshotName; the name itself is sent as is.
     */
    @Override
    public Path createSnapshot(Path path, String snapshotName) throws IOException {
        // Only an empty string form of the path is refused, and with IllegalArgumentException
        // rather than IOException; the snapshot name gets no check here.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoCreateSnapshotRequest request = new JdoCreateSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setSnapshotName(snapshotName);

        // The builder is asked for this specific path, so the options sent can depend on the path
        // and are rebuilt on every call.
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        // The catch covers both encode() and the get() on the native result, so a failure from
        // either surfaces as IOException("Create snapshot failed") with the JdoException as cause;
        // try-with-resources closes the encoder in every case.
        try (JdoCreateSnapshotRequestEncoder encoder = new JdoCreateSnapshotRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // The result's value is discarded; success is signalled only by get() returning
            // without throwing.
            coreContext.nativeSystem.createSnapshot(buffer).get();
            return path;
        } catch (JdoException e) {
            throw new IOException("Create snapshot failed", e);
        }
    }

    @Override
    public void renameSnapshot(Path path, String snapshotOldName, String snapshotNewName) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoRenameSnapshotRequest request = new JdoRenameSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setSnapshotOldName(snapshotOldName);
        request.setSnapshotNewName(snapshotNewName);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoRenameSnapshotRequestEncoder encoder = new JdoRenameSnapshotRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.renameSnapshot(buffer).get();
        } catch (JdoException e) {
            throw new IOException("Rename snapshot failed", e);
        }
    }

    @Override
    public void deleteSnapshot(Path path, String snapshotName) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoDeleteSnapshotRequest request = new JdoDeleteSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setSnapshotName(snapshotName);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoDeleteSnapshotRequestEncoder encoder = new JdoDeleteSnapshotRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // The delete request goes to the native removeSnapshot method; the error message below
            // is the only place that calls it Delete.
            coreContext.nativeSystem.removeSnapshot(buffer).get();
        } catch (JdoException e) {
            throw new IOException("Delete Snapshot failed", e);
        }
    }

    @Override
    public void allowSnapshot(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoAllowSnapshotRequest request = new JdoAllowSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoAllowSnapshotRequestEncoder encoder = new JdoAllowSnapshotRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.allowSnapshot(buffer).get();
        } catch (JdoException e) {
            throw new IOException("Allow snapshot failed", e);
        }
    }

    @Override
    public void disallowSnapshot(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoDisallowSnapshotRequest request = new JdoDisallowSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());
        try (JdoDisallowSnapshotRequestEncoder encoder = new JdoDisallowSnapshotRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.disallowSnapshot(buffer).get();
        } catch (JdoException e) {
            throw new IOException("Disallow snapshot failed", e);
        }
    }

    /**
     * Unlike the other methods, the outer try has no catch and only closes the encoder; the inner
     * catch wraps a JdoException raised while building the decoder or decoding into an IOException
     * with no message of its own.
     */
    @Override
    public JdoSnapshotDiffReportReply snapshotDiff(Path path, String fromSnapshot, String toSnapshot) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoSnapshotDiffRequest request = new JdoSnapshotDiffRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setFromSnapshot(fromSnapshot);
        request.setToSnapshot(toSnapshot);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoSnapshotDiffRequestEncoder encoder = new JdoSnapshotDiffRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // No get() is called on this result; it is handed straight to the decoder, which
            // produces the reply.
            JdoNativeResult result = coreContext.nativeSystem.snapshotDiff(buffer);
            // Resources close in reverse order, decoder first and then encoder, so the encoded
            // request buffer stays open until decoding has finished.
            try (JdoSnapshotDiffReportReplyDecoder decoder = new JdoSnapshotDiffReportReplyDecoder(result)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }
}
