/*
 * Manages mount points through the native layer. It can mount an under path at a mount path,
 * unmount a mount path, and list all mount points. mount and umount build a request, encode it,
 * pass the buffer to the native call, then decode a reply whose ret string is parsed as a boolean.
 * listAllMountPoint sends no request and only decodes the native result. Empty mount paths are
 * rejected with IllegalArgumentException, and a JdoException from decoding is rethrown as
 * IOException.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListMountPointReply;
import com.aliyun.jindodata.api.spec.protos.JdoMountPointInfoList;
import com.aliyun.jindodata.api.spec.protos.JdoMountReply;
import com.aliyun.jindodata.api.spec.protos.JdoMountRequest;
import com.aliyun.jindodata.api.spec.protos.JdoUnmountReply;
import com.aliyun.jindodata.api.spec.protos.JdoUnmountRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListMountPointReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMountReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMountRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnmountReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnmountRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoMountStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoMountStoreImpl extends JindoStoreImplBase implements JindoMountStore {
    public JindoMountStoreImpl(JindoCoreContext context) {
        super(context);
    }

    /**
     * Mounts ufsPath at mountPoint and returns true only when the reply's ret reads "true",
     * ignoring case. ufsPath must be non-null because its toString() is used directly.
     */
    @Override
    public boolean mount(String mountPoint, Path ufsPath) throws IOException {
        if (StringUtils.isEmpty(mountPoint)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoMountRequest request = new JdoMountRequest();
        // The mount point string is sent exactly as given, with no qualification or request-path
        // conversion.
        request.setMountPath(mountPoint);
        String ufsUriStr = ufsPath.toString();
        // "local:" paths are rewritten to the "local://" form
        if (ufsUriStr.startsWith("local:")) {
            String localPathUri = "local://" + ufsUriStr.substring("local:".length());
            request.setUnderPath(localPathUri);
        } else {
            // Any other under path goes through getRequestPath, the same conversion the other
            // stores apply to request paths.
            request.setUnderPath(JindoUtils.getRequestPath(ufsPath));
        }

        try (JdoMountRequestEncoder requestEncoder = new JdoMountRequestEncoder(request)) {
            ByteBuffer encodeBuf = requestEncoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.mount(encodeBuf);
            try (JdoMountReplyDecoder replyDecoder = new JdoMountReplyDecoder(result)) {
                JdoMountReply reply = replyDecoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Unmounts mountPoint and parses the reply's ret string the same way as mount: only "true",
     * ignoring case, gives true.
     */
    @Override
    public boolean umount(String mountPoint) throws IOException {
        if (StringUtils.isEmpty(mountPoint)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoUnmountRequest request = new JdoUnmountRequest();
        request.setMountPath(mountPoint);

        try (JdoUnmountRequestEncoder requestEncoder = new JdoUnmountRequestEncoder(request)) {
            ByteBuffer encodeBuf = requestEncoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.umount(encodeBuf);
            try (JdoUnmountReplyDecoder replyDecoder = new JdoUnmountReplyDecoder(result)) {
                JdoUnmountReply reply = replyDecoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Returns the mount point list taken from the decoded reply.
     */
    @Override
    public JdoMountPointInfoList listAllMountPoint() throws IOException {
        // This native call takes no encoded buffer, so there is no encoder; only the decoder is
        // closed, and only its JdoException is rewrapped.
        JdoNativeResult result = coreContext.nativeSystem.listAllMountPoint();
        try (JdoListMountPointReplyDecoder replyDecoder = new JdoListMountPointReplyDecoder(result)) {
            JdoListMountPointReply reply = replyDecoder.decode();
            return reply.getMountPointList();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }
}
