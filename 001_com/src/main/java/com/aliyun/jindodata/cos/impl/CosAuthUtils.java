/*
 * Resolves COS settings from a Hadoop Configuration: access keys and session token, the ordered
 * list of credential providers, and the service endpoint. Credential lookup goes from a URI to a
 * bucket name, then through lookupCosPassword into the inherited AuthUtils helpers, and ends as a
 * JindoMarshalledCredentials or a LoginHelper.Login that SimpleCredentialsProvider consumes.
 * Provider lists and credential contexts come from the inherited buildProviderList and
 * createCredentialContext, with COS key names plugged in. All methods are static and hold no state
 * beyond the logger and the default provider list.
 */
package com.aliyun.jindodata.cos.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.cos.JindoCosConstant;
import com.aliyun.jindodata.cos.auth.SimpleCredentialsProvider;
import com.aliyun.jindodata.impl.util.AuthUtils;
import com.aliyun.jindodata.impl.util.LoginHelper;
import org.apache.hadoop.security.ProviderUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CosAuthUtils extends AuthUtils {
    static final Logger LOG = LoggerFactory.getLogger(CosAuthUtils.class);
    public static JindoMarshalledCredentials lookupCredential(URI uri, Configuration conf) throws IOException {
        String bucket = "";
        // A null URI leaves the bucket as an empty string rather than null, and that is what the
        // bucket-based lookup receives.
        if (uri != null) {
            bucket = getBucketName(uri);
        }

        // Hadoop's ProviderUtils drops from the credential provider path any provider tied to
        // JindoHadoopSystem, so reading secrets cannot recurse back into this file system.
        Configuration leanConf =
                ProviderUtils.excludeIncompatibleCredentialProviders(conf, JindoHadoopSystem.class);
        JindoMarshalledCredentials creds = lookupCredential(bucket, leanConf);
        return creds;
    }

    public static LoginHelper.Login getAccessKeys(URI uri, Configuration conf) throws IOException {
        JindoMarshalledCredentials creds = lookupCredential(uri, conf);
        // Values are passed on as returned, so any of the three may be null or empty;
        // SimpleCredentialsProvider.getCredentials checks them later.
        return new LoginHelper.Login(creds.getAccessKeyId(), creds.getAccessKeySecret(), creds.getSecurityToken());
    }

    public static JindoMarshalledCredentials lookupCredential(String bucket, Configuration conf) throws IOException {
        String accessKeyId = null;
        String accessKeySecret = null;
        String securityToken = null;

        // The three lookups are independent, each passing the bucket, the current key, its
        // deprecated names and both the current and deprecated prefixes to
        // AuthUtils.lookupPassword.
        accessKeyId = lookupCosPassword(bucket, conf, "fs.cos.accessKeyId", JindoCosConstant.DEPRECATED_COS_ACCESS_KEY_ID);
        accessKeySecret = lookupCosPassword(bucket, conf, "fs.cos.accessKeySecret", JindoCosConstant.DEPRECATED_COS_ACCESS_KEY_SECRET);
        securityToken = lookupCosPassword(bucket, conf, "fs.cos.securityToken", JindoCosConstant.DEPRECATED_COS_SECURITY_TOKEN);

        return new JindoMarshalledCredentials(accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * Get a password from a configuration.
     *
     * @param bucket Optional bucket to use to look for per-bucket credentials.
     * @param conf configuration to examine
     * @param key key to look up
     * @return the password
     * @throws IOException on any IO problem
     */
    public static String lookupCosPassword(String bucket, Configuration conf, String key)
            throws IOException {
        return lookupPassword(bucket, conf, key, "fs.cos.");
    }

    public static String lookupCosPassword(String bucket, Configuration conf, String key, String[] deprecatedKeys)
            throws IOException {
        return lookupPassword(bucket, conf, key, deprecatedKeys, "fs.cos.", JindoCosConstant.DEPRECATED_FS_COS_PREFIX);
    }

    /**
     * Default providers handed to buildProviderList; the list is unmodifiable.
     */
    public static final List<Class<?>> COS_STANDARD_CREDENTIAL_PROVIDERS =
            Collections.unmodifiableList(Arrays.asList(
                    // 当前默认使用 SimpleCredentialsProvider
                    SimpleCredentialsProvider.class
            ));

    public static JindoCredentialProviderList createCredentialProviderSet(
            @Nullable URI binding,
            Configuration conf,
            String schema)
            throws IOException {
        return createCredentialProviderSet(binding, conf);
    }

    public static JindoCredentialProviderList createCredentialProviderSet(
            @Nullable URI binding,
            Configuration conf)
            throws IOException {
        LoginHelper.rejectSecretsInURIs(binding, conf);
        // The whole host is taken as the bucket here, unlike getEndpoint, which keeps only the
        // part before the first dot.
        String bucket = binding != null ? binding.getHost() : "";
        String bucketKey = null;
        // For host b the per-bucket key is fs.cos.bucket.b.credentials.provider; with no host it
        // stays null and only the global key names a provider list.
        if (!StringUtils.isEmpty(bucket)) {
            bucketKey = "fs.cos.bucket." + bucket + ".credentials.provider";
        }
        JindoCredentialProviderList providerList = buildProviderList(
                binding,
                conf,
                "fs.cos.credentials.provider",
                bucketKey,
                COS_STANDARD_CREDENTIAL_PROVIDERS, new HashSet<>());
        LOG.debug("For URI {}, using credential providers {}",
                binding, providerList);
        return providerList;
    }

    /**
     * Builds the provider list for the URI's bucket and passes it with ignoreNonAK to the
     * inherited createCredentialContext; the two-argument form uses false.
     */
    public static CredentialContext createCredentialContext(URI uri, Configuration conf, boolean ignoreNonAK) throws IOException {
        JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
        return createCredentialContext(providers, ignoreNonAK);
    }

    public static CredentialContext createCredentialContext(URI uri, Configuration conf) throws IOException {
        return createCredentialContext(uri, conf, false);
    }

    public static Configuration propagateBucketOptions(Configuration source, String bucket) {
        return propagateBucketOptions(source, bucket, "fs.cos.", "fs.cos.bucket.");
    }

    public static void patchSecurityCredentialProviders(Configuration conf) {
        patchSecurityCredentialProviders(conf, "fs.cos.security.credential.provider.path");
    }

    public static void setBucketOption(Configuration conf, String bucket, String genericKey, String value) {
        // Strips a leading fs.cos. so both forms map alike: bucket b with fs.cos.endpoint or
        // endpoint sets fs.cos.bucket.b.endpoint, recorded with source AuthUtils.
        final String baseKey = genericKey.startsWith("fs.cos.")
                ? genericKey.substring("fs.cos.".length())
                : genericKey;
        conf.set("fs.cos.bucket." + bucket + '.' + baseKey, value, "AuthUtils");
    }

    /**
     * Picks the endpoint in order: the URI host part and the bucket's endpoint option, which must
     * agree when both exist or an IOException is thrown; else whichever of the two is set; else
     * the global fs.cos.endpoint or its deprecated names. The URI must not be null.
     */
    public static String getEndpoint(Configuration conf, URI uri) throws IOException {
        String endpoint = null;

        String endpointFromUri = null;
        String host = uri.getHost();
        String bucket = null;
        if (!StringUtils.isEmpty(host)) {
            // For host b.region.example the bucket is b and the URI endpoint is region.example; a
            // host without a dot is the bucket alone, with no URI endpoint.
            if (host.contains(".")) {
                endpointFromUri = host.substring(host.indexOf(".") + 1);
                bucket = host.substring(0, host.indexOf("."));
            } else {
                bucket = host;
            }
        }

        String endpointFromBucketConfig = getEndpointFromBucketConfig("fs.cos.bucket.", conf, bucket);

        if (!StringUtils.isEmpty(endpointFromUri) && !StringUtils.isEmpty(endpointFromBucketConfig)) {
            if (!endpointFromUri.equals(endpointFromBucketConfig)) {
                throw new IOException("the endpoint in config with bucket prefix : " + endpointFromBucketConfig + " and in uri " + endpointFromUri + " is different.");
            } else {
                endpoint = endpointFromUri;
            }
        } else if (!StringUtils.isEmpty(endpointFromUri)) {
            endpoint = endpointFromUri;
        } else if (!StringUtils.isEmpty(endpointFromBucketConfig)) {
            endpoint = endpointFromBucketConfig;
        } else {
            endpoint = getConfig(conf, "fs.cos.endpoint", JindoCosConstant.DEPRECATED_COS_ENDPOINT);
        }
        return endpoint;
    }

    /**
     * Get a bucket's endpoint.
     *
     * @param conf configuration to use
     * @param bucket bucket name
     * @return the endpoint, or null.
     */
    private static String getCosEndpointFromBucketConfig(Configuration conf, String bucket) {
        String bucketPrefix = "fs.cos.bucket." + bucket + '.';
        String key = bucketPrefix + "endpoint";

        String value = conf.getTrimmed(key);
        return value;
    }

    /**
     * Reads the trimmed value of prefix, bucket and .endpoint, e.g. fs.cos.bucket.b.endpoint,
     * giving null when unset.
     */
    private static String getEndpointFromBucketConfig(String prefix, Configuration conf, String bucket) {
        String bucketPrefix = prefix + bucket + '.';
        String key = bucketPrefix + "endpoint";

        String value = conf.getTrimmed(key);
        return value;
    }
}
