/*
 * Builds a provider URL once, at construction, and getStsProviderUrl hands it out with the fixed
 * token format PLAIN. The URL carries the assume-role STS settings, read from the Hadoop
 * configuration, as query parameters. The settings first go into a sorted map, so parameters
 * always appear in key order. An existing instance does not see later configuration changes.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class AssumeRoleStsCredentialsProvider extends AbstractCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.AssumeRoleStsCredentialsProvider";

    private static final String ASSUME_ROLE_ENDPOINT_PREFIX = "provider://" + "ASSUME_ROLE";

    /**
     * TreeMap keeps keys in alphabetical order, which fixes the parameter order in the URL. It
     * also accepts the null values that absent configuration keys produce.
     */
    private Map<String, String> properties = new TreeMap<>();
    private String assumeRoleEndpoint;

    public AssumeRoleStsCredentialsProvider(@Nullable URI uri, Configuration conf) {
        super(uri, conf);

        String accessKeyId = getConf().get("assume.role.sts.accessKeyId", "").trim();
        // The key ID and secret are Base64-encoded from their UTF-8 bytes. An unset key becomes an
        // empty string, and the loop below drops it from the URL.
        String accessKeyIdBase64 = new String(Base64.encodeBase64(accessKeyId.getBytes(StandardCharsets.UTF_8)));
        properties.put("assume.role.sts.accessKeyId", accessKeyIdBase64);
        String accessKeySecret = getConf().get("assume.role.sts.accessKeySecret", "").trim();
        String accessKeySecretBase64 = new String(Base64.encodeBase64(accessKeySecret.getBytes(StandardCharsets.UTF_8)));
        properties.put("assume.role.sts.accessKeySecret", accessKeySecretBase64);
        properties.put("assume.role.sts.endpoint", getConf().get("assume.role.sts.endpoint"));
        properties.put("assume.role.roleArn", getConf().get("assume.role.roleArn"));
        properties.put("assume.role.roleSessionName", getConf().get("assume.role.roleSessionName"));
        properties.put("assume.role.policy", getConf().get("assume.role.policy"));
        // Duration is the only setting with a default (3600), so it is always present in the URL.
        properties.put("assume.role.durationSeconds", Long.toString(getConf().getLong("assume.role.durationSeconds", 3600)));

        properties.put("assume.role.assumeRoleFor", getConf().get("assume.role.assumeRoleFor"));

        StringBuilder sb = new StringBuilder();
        sb.append(ASSUME_ROLE_ENDPOINT_PREFIX);
        char split = '?';
        if (properties != null) {
            for (Map.Entry<String, String> option : properties.entrySet()) {
                if (option.getKey() == null || option.getKey().isEmpty() || option.getValue() == null || option.getValue().isEmpty()) {
                    continue;
                }
                sb.append(split);
                split = '&';
                sb.append(option.getKey().trim());
                sb.append("=").append(option.getValue().trim());
            }
        }
        assumeRoleEndpoint = sb.toString();
    }

    @Override
    public String getStsProviderUrl() throws IOException {
        return assumeRoleEndpoint;
    }

    @Override
    public String getTokenFormat() {
        return "PLAIN";
    }
}
