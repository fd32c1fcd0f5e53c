/*
 * Performs an atomic rename of one path to another through the native system. rename() qualifies
 * both paths and rejects a root source or a destination inside the source. It then reads the
 * rename type from the configuration; for OTS it also gathers credentials, endpoint and table name
 * into the public fields. Finally it builds a request flagged as atomic, with OTS credential
 * options added only for the OTS type, encodes it, calls the native rename and decodes the reply.
 * setupAtomicRenameConfigs has to run before the options are built, because the type and
 * credential fields it sets decide which options are sent.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.call.JindoApiCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.ots.impl.OtsAuthUtils;
import com.google.common.base.Strings;
import com.aliyun.jindodata.impl.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoAtomicRenameCall extends JindoApiCall {
    static final Logger LOG = LoggerFactory.getLogger(JindoAtomicRenameCall.class);

    private Path srcPath;
    private Path dstPath;

    /**
     * The fields below are filled by setupAtomicRenameConfigs and createOtsCredential. Because
     * type starts at 0, it reads as ATOMIC_RENAME_TYPE_OSS until setup runs.
     */
    public byte type;
    public long timeout;
    public String tableName;
    public String endpoint;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String providerEndpoint;
    public String providerTokenFormat;

    public static byte ATOMIC_RENAME_TYPE_OSS = 0;
    public static byte ATOMIC_RENAME_TYPE_OTS = 1;

    public JindoAtomicRenameCall(JindoCoreContext context, Path src, Path dst) {
        super(context);
        this.srcPath = src;
        this.dstPath = dst;
    }

    /**
     * Returns false without calling the native system when checkRenamePath rejects the pair.
     * Otherwise it returns the ret value of the decoded reply.
     */
    public boolean rename() throws IOException {
        Path src = qualifyPath(srcPath);
        Path dst = qualifyPath(dstPath);

        if (!checkRenamePath(src, dst)) {
            return false;
        }

        // Must come before the options are built, since it sets type and the OTS credential
        // fields. It throws IOException for an unknown type or a missing OTS endpoint or table
        // name.
        setupAtomicRenameConfigs(coreContext.conf);

        JdoRenamePathRequest req = new JdoRenamePathRequest();
        req.setSrcPath(JindoUtils.getRequestPath(src));
        req.setDstPath(JindoUtils.getRequestPath(dst));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(src, dst);
        builder.addExtraOption("JDO_RENAME_OPTS_IS_ATOMIC_RENAME", true);
        // Each OTS option is added only when its value is non-empty. createOtsCredential fills
        // either the key fields or the provider endpoint and format, so normally only one of the
        // two groups reaches the native side.
        if (type == ATOMIC_RENAME_TYPE_OTS) {
            if (StringUtils.isNotEmpty(accessKeyId)) {
                builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_ACCESS_KEY_ID", accessKeyId);
            }
            if (StringUtils.isNotEmpty(accessKeySecret)) {
                builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_ACCESS_KEY_SECRET", accessKeySecret);
            }
            if (StringUtils.isNotEmpty(securityToken)) {
                builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_SECURITY_TOKEN", securityToken);
            }
            if (StringUtils.isNotEmpty(providerEndpoint)) {
                builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_PROVIDER_ENDPOINT", providerEndpoint);
            }
            if (StringUtils.isNotEmpty(providerTokenFormat)) {
                builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_PROVIDER_FORMAT", providerTokenFormat);
            }
        }
        req.setExtraOptionsList(builder.build());
        JdoNativeResult res;
        // Encoder and decoder are closed by try-with-resources. Any exception from encoding, the
        // native call or decoding, an IOException included, is rethrown wrapped as "Rename
        // failed".
        try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(req);) {
            ByteBuffer buf = encoder.encode().getEncodeBuffer();
            res = coreContext.nativeSystem.rename(buf);
            try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(res)) {
                JdoRenamePathReply reply = decoder.decode();
                return Boolean.valueOf(reply.getRet());
            }
        } catch (Exception e) {
            throw new IOException("Rename failed", e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("rename2", srcPath, dstPath, 0, null,
                stopWatch.now(), "6.10.7-nextarch");
    }

    /**
     * Walks up from dst's parent until it reaches src or null. For src /a and dst /a/b/c the walk
     * hits /a, so the method returns false. For dst /b/c it ends at null, so it returns true. dst
     * equal to src is not rejected here.
     */
    protected boolean checkRenamePath(Path src, Path dst) {
        if (src.isRoot()) {
            return false;
        }

        // dst must not lie under src
        Path parent = dst.getParent();
        while (parent != null && !src.equals(parent)) {
            parent = parent.getParent();
        }

        if (parent != null) {
            return false;
        }

        return true;
    }

    public void setupAtomicRenameConfigs(Configuration conf) throws IOException {
        // The comparisons are case-sensitive, so "oss" or "ots" fall into the unsupported branch
        // and throw.
        String typeStr =  conf.getTrimmed("fs.oss.atomic.rename.type", "OSS");
        if ("OSS".equals(typeStr)) {
            this.type = ATOMIC_RENAME_TYPE_OSS;
        } else if ("OTS".equals(typeStr)) {
            this.type = ATOMIC_RENAME_TYPE_OTS;
            // Credentials are resolved before the endpoint and table name are checked, so a
            // provider lookup happens even if those checks later fail.
            createOtsCredential(conf);
            String endpoint = conf.getTrimmed("fs.oss.atomic.rename.ots.endpoint");
            if (StringUtils.isEmpty(endpoint)) {
                throw new IOException("ERROR: fail to get TableStore endpoint for atomic rename.");
            }
            this.endpoint = conf.getTrimmed("fs.oss.atomic.rename.ots.endpoint");
            String tableName = conf.getTrimmed("fs.oss.atomic.rename.ots.tableName");
            if (StringUtils.isEmpty(tableName)) {
                throw new IOException("ERROR: fail to get TableStore tableName for atomic rename.");
            }
            this.tableName = conf.getTrimmed("fs.oss.atomic.rename.ots.tableName");
        } else {
            throw new IOException("ERROR: the atomic rename type: " + typeStr + " is not supported.");
        }
    }

    /**
     * Resolves OTS credentials from a provider set built with a null URI. A security token is kept
     * only when the credentials report useSecurityToken.
     */
    public void createOtsCredential(Configuration conf) throws IOException {
        JindoCredentialProviderList providers = OtsAuthUtils.createCredentialProviderSet(null, conf);
        String accessKeyId = null;
        String accessKeySecret = null;
        String securityToken = null;
        JindoCloudCredentials credentials = providers.getCredentials();
        if (credentials != null) {
            accessKeyId = credentials.getAccessKeyId();
            accessKeySecret = credentials.getAccessKeySecret();
            boolean hasSessionCreds = credentials.useSecurityToken();
            if (hasSessionCreds) {
                securityToken = credentials.getSecurityToken();
            }
        }

        // If the key id or secret is missing, including when no credentials came back, it records
        // the provider's endpoint and token format instead. If no provider is found either,
        // nothing is set and rename sends no OTS credential options.
        if (Strings.isNullOrEmpty(accessKeyId) || Strings.isNullOrEmpty(accessKeySecret)) {
            AbstractCredentialsProvider provider = providers.getJindoCredentialsProvider(false);
            if (provider != null) {
                this.providerEndpoint = AuthUtils.getProviderEndpoint(provider);
                this.providerTokenFormat = provider.getTokenFormat();
            }
        } else {
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
        }
    }
}
