/*
 * Supplies fixed COS credentials that are read once, at construction, from the Hadoop
 * configuration through CosAuthUtils.getAccessKeys, or from a Login in tests. getCredentials turns
 * the stored id, secret and optional token into a JindoCloudCredentials, and refresh does nothing
 * because the values never change after construction.
 */
package com.aliyun.jindodata.cos.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.cos.impl.CosAuthUtils;
import com.aliyun.jindodata.impl.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {

    public static final String NAME = "com.aliyun.jindodata.cos.auth.SimpleCredentialsProvider";

    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;

    public SimpleCredentialsProvider(URI uri, Configuration conf) throws IOException {
        this(CosAuthUtils.getAccessKeys(uri, conf));
    }

    @VisibleForTesting
    SimpleCredentialsProvider(LoginHelper.Login login) {
        accessKeyId = login.getUser();
        accessKeySecret = login.getPassword();
        securityToken = login.getToken();
    }

    @Override
    public JindoCloudCredentials getCredentials() {
        // Both the id and the secret must be non-empty; a token alone, or an id without a secret,
        // falls through to the exception below.
        if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
            // A null or empty token selects the two-argument form, so plain key pairs work without
            // a session token.
            if (StringUtils.isNotEmpty(securityToken)) {
                return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
            } else {
                return new JindoCloudCredentials(accessKeyId, accessKeySecret);
            }
        }
        throw new NoCosCredentialsException("SimpleCredentialsProvider", "No COS credentials in the configuration");
    }

    @Override
    public void refresh() {}

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
