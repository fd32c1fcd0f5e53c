/*
 * Queries and changes the storage policy of a path through the native layer. checkStoragePolicy
 * encodes a check request and returns the message text from the decoded reply. restore turns a
 * restored-policy name into a numeric id through the nested JindoRestoredStoragePolicy table and
 * sends it as a set-storage-policy request, with the restore day count attached as an extra
 * option. Both methods reject an empty path string, qualify the path against the context URI and
 * working directory, and add the extra options configured for the path.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckStoragePolicyReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckStoragePolicyRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoHsmStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoHsmStoreImpl extends JindoStoreImplBase implements JindoHsmStore {
    /**
     * Maps the three accepted restored-policy names to the ids sent to the native layer.
     */
    public static class JindoRestoredStoragePolicy {
        public static final String CLOUD_AR_RESTORED = "CLOUD_AR_RESTORED";
        public static final String CLOUD_COLD_AR_RESTORED = "CLOUD_COLD_AR_RESTORED";
        public static final String CLOUD_DEEP_COLD_AR_RESTORED = "CLOUD_DEEP_COLD_AR_RESTORED";

        /**
         * Matching is exact and case-sensitive, so any other name, for example
         * "cloud_ar_restored", returns -1, and a null name throws NullPointerException from the
         * string switch.
         */
        public static int getIdFromName(String policyNameStr) {
            switch (policyNameStr) {
                case CLOUD_AR_RESTORED:
                    return 80;
                case CLOUD_COLD_AR_RESTORED:
                    return 81;
                case CLOUD_DEEP_COLD_AR_RESTORED:
                    return 82;
            }
            return -1;
        }
    }

    public JindoHsmStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public String checkStoragePolicy(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoCheckStoragePolicyRequest request = new JdoCheckStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());
        try (JdoCheckStoragePolicyRequestEncoder encoder = new JdoCheckStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult jdoNativeResult = coreContext.nativeSystem.checkStoragePolicy(requestBuffer);
            try (JdoCheckStoragePolicyReplyDecoder decoder =
                         new JdoCheckStoragePolicyReplyDecoder(jdoNativeResult)) {
                JdoCheckStoragePolicyReply reply = decoder.decode();
                // Only the reply's message string is returned, so callers see the policy as text
                // rather than as a numeric id.
                return reply.getMessage();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    public void restore(Path path, String policyName, int restoreDays)
            throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoSetStoragePolicyRequest request = new JdoSetStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));

        // The name is checked after the request object is built but before any native call, so an
        // unrecognised name such as CLOUD_AR fails without reaching the store.
        int policyId = JindoRestoredStoragePolicy.getIdFromName(policyName);
        if (policyId < 0) {
            throw new IllegalArgumentException("Unrecognized input restored policy " + policyName);
        }
        request.setStoragePolicy(policyId);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        // The day count travels as an extra option, alongside the options configured for the path;
        // the request itself holds only the path and policy id.
        extraOptionsBuilder.addExtraOption(
                "JDO_SET_STORAGE_POLICY_OPTS_RESTORE_DAYS", restoreDays);
        request.setExtraOptionsList(extraOptionsBuilder.build());
        try (JdoSetStoragePolicyRequestEncoder encoder =
                     new JdoSetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult jdoNativeResult = coreContext.nativeSystem.setStoragePolicy(requestBuffer);
            // get is called only for its effect; nothing from the result is returned.
            jdoNativeResult.get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }
}
