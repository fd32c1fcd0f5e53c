/*
 * Converts between JindoCloudCredentials and their marshalled form, and builds marshalled
 * credentials from the ALIYUN_ACCESS_KEY_ID, ALIYUN_ACCESS_KEY_SECRET and ALIYUN_SECURITY_TOKEN
 * environment variables. toAliyunCredentials is the only direction that checks its input: it
 * rejects empty or invalid marshalled credentials, then builds cloud credentials, using the
 * session form only when a security token is present.
 */
package com.aliyun.jindodata.auth;

import com.aliyun.jindodata.oss.auth.NoOssCredentialsException;
import com.google.common.annotations.VisibleForTesting;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class JindoMarshalledCredentialBinding {
    private static final Logger LOG = LoggerFactory.getLogger(JindoMarshalledCredentialBinding.class);

    /**
     * Message given to NoOssCredentialsException when the marshalled credentials are empty.
     */
    @VisibleForTesting
    public static final String NO_ALIYUN_CREDENTIALS = "No ALIYUN credentials";

    private JindoMarshalledCredentialBinding() {
    }

    /**
     * Copies the key id, secret and security token field by field, with no validation in this
     * direction.
     */
    public static JindoMarshalledCredentials fromAliyunCredentials(
            JindoCloudCredentials credentials) {
        return new JindoMarshalledCredentials(credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken());
    }

    /*
    * Build marshalled credentials from environment variables.
    * */
    public static JindoMarshalledCredentials fromEnvironment(
            final Map<String, String> env) {
        // Each missing variable becomes an empty string instead of null.
        return new JindoMarshalledCredentials(
                nullToEmptyString(env.get("ALIYUN_ACCESS_KEY_ID")),
                nullToEmptyString(env.get("ALIYUN_ACCESS_KEY_SECRET")),
                nullToEmptyString(env.get("ALIYUN_SECURITY_TOKEN")));
    }

    private static String nullToEmptyString(String src) {
        return src == null ? "" : src;
    }

    public static JindoCloudCredentials toAliyunCredentials(
            JindoMarshalledCredentials marshalled,
            JindoMarshalledCredentials.CredentialTypeRequired typeRequired,
            String component
    ) throws NoOssCredentialsException {
        JindoCloudCredentials aliyunCredentials;
        // Emptiness is checked before validity, so absent credentials raise
        // NoOssCredentialsException. Credentials that fail isValid for the required type raise
        // NoCredentialProviderException, prefixed with the component name.
        if (marshalled.isEmpty()) {
            throw new NoOssCredentialsException(
                    component,
                    NO_ALIYUN_CREDENTIALS);
        }
        if (!marshalled.isValid(typeRequired)) {
            throw new NoCredentialProviderException(component + ":"
                    + marshalled.buildInvalidCredentialsError(typeRequired));
        }

        String accessKey = marshalled.getAccessKeyId();
        String secretKey = marshalled.getAccessKeySecret();
        // With a token the three-argument constructor is used; otherwise only the key pair is
        // passed.
        if (marshalled.hasSecurityToken()) {
            aliyunCredentials = new JindoCloudCredentials(
                    accessKey, secretKey, marshalled.getSecurityToken());
        } else {
            aliyunCredentials = new JindoCloudCredentials(
                    accessKey, secretKey);
        }

        return aliyunCredentials;
    }
}
