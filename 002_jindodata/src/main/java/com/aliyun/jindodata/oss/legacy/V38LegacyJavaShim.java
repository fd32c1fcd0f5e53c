/*
 * Translates legacy client settings into the current `fs.oss.` configuration keys.
 * `loadConfByFile` reads an INI file from a directory named by an environment variable and keeps
 * only the `client.temp-data-dirs` value. `updateConfByKey` renames exact legacy keys, and
 * `updateConfByPrefix` moves keys under legacy prefixes onto `fs.oss.`, rewriting old credential
 * provider class names on the way. Both update methods copy the source twice: they iterate one
 * copy and write to the other. The output therefore keeps every original key, legacy ones
 * included, alongside the new ones.
 */
package com.aliyun.jindodata.oss.legacy;

import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V38LegacyJavaShim extends AbstractLegacyJavaShim {
    public static final Logger LOG = LoggerFactory
        .getLogger(V38LegacyJavaShim.class);

    @Override
    protected Configuration loadConfByFile(
        String env,
        String filename) {
        // Returned as-is when the INI key is empty or absent, or when reading fails, so callers
        // always get a `Configuration` and never an exception.
        Configuration cfg = new Configuration();

        // The variable name comes from the caller, and an unset variable falls back to a fixed
        // install directory.
        String B2SDK_CONF_DIR = System.getenv(env);
        if (B2SDK_CONF_DIR == null) {
            B2SDK_CONF_DIR = "/usr/lib/b2smartdata-current/conf";
        } else {
            LOG.debug("Find env {} is {}", env, B2SDK_CONF_DIR);
        }

        LOG.debug("Load {} from under {}", filename, B2SDK_CONF_DIR);

        try {
            // `Path` joins the directory and file name, e.g. `/usr/lib/b2smartdata-current/conf`
            // and a given file name become that file under `conf`.
            String cfgPath =
                new Path(B2SDK_CONF_DIR, filename).toString();
            LOG.debug("Load IniFile {}", cfgPath);
            IniFile iniFile = new IniFile(cfgPath);
            // Only this one key of the `bigboot-client` section is read, and the `""` default
            // makes an absent key look the same as an empty one.
            String tempDirs = iniFile.getString("bigboot-client",
                    "client.temp-data-dirs", "");
	        if (tempDirs == null || "".equals(tempDirs)) {
                return cfg;
            }
            cfg.set("client.temp-data-dirs", tempDirs);
            LOG.debug("GetConf Key {} value {}", "client.temp-data-dirs", tempDirs);
        } catch (IOException e) {
            LOG.debug("Cannot load {} because {}", filename, e.toString());
        }

        return cfg;
    }

    @Override
    protected Configuration updateConfByKey(
        URI uri,
        Configuration source) {
        // `dest` starts as a full copy so unmapped keys pass through unchanged, and iterating the
        // separate `conf` copy keeps writes to `dest` from disturbing the loop.
        Configuration dest = new Configuration(source);
        Configuration conf = new Configuration(source);

        // Maps each legacy key (left) to its current name (right).
        Map<String, String> legacyConfKeys = new HashMap<String,String>() {{
            put("client.temp-data-dirs", "fs.oss.tmp.data.dirs");
        }};

        for (Map.Entry<String, String> entry : conf) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (legacyConfKeys.containsKey(key)) {
                LOG.debug("Updating Key {} from {} value {}", key, legacyConfKeys.get(key), value);
                // The third argument records the legacy key as the property's source, e.g.
                // `client.temp-data-dirs=/a,/b` yields `fs.oss.tmp.data.dirs=/a,/b` sourced from
                // `client.temp-data-dirs`.
                dest.set(legacyConfKeys.get(key), value, key);
            }
        }

        return dest;
    }
    
    @Override
    protected Configuration updateConfByPrefix(
        URI uri,
        Configuration source) {
        Configuration dest = new Configuration(source);
        Configuration conf = new Configuration(source);

        String[] legacyKeys = new String[]{
            "client.temp-data-dirs"};
        String[] currentKeys = new String[]{
            "fs.oss.tmp.data.dirs"};

        // Parallel to `currentKeyPrefixes` by index, so a new legacy prefix needs its target at
        // the same position.
        String[] legacyKeyPrefixes = new String[]{
            "fs.jfs.cache.oss.",
            "cilent.oss."};
        String[] currentKeyPrefixes = new String[]{
            "fs.oss.",
            "fs.oss."};

        for (Map.Entry<String, String> entry : conf) {
            String key = entry.getKey();
            String value = entry.getValue();

            for (int i = 0; i < legacyKeyPrefixes.length; i++) {
                String legacyKeyPrefix = legacyKeyPrefixes[i];
                String currentKeyPrefix = currentKeyPrefixes[i];

                // A key equal to the bare prefix is skipped, since stripping it would leave an
                // empty suffix.
                if (key.startsWith(legacyKeyPrefix)
                    && !legacyKeyPrefix.equals(key)) {
                    // E.g. `fs.jfs.cache.oss.endpoint` strips to `endpoint` and is later written
                    // as `fs.oss.endpoint`.
                    String stripped = key.substring(legacyKeyPrefix.length());

                    // Ignore
                    if (stripped.startsWith("bucket.")
                        || "impl".equals(stripped)) {
                        // Bucket-scoped options and `impl` are not carried over. `continue` moves
                        // on to the next prefix, and since no key can start with both prefixes,
                        // the entry is effectively dropped.
                        LOG.debug("Ignoring bucket option {}", key);
                        continue;
                    }

                    if ("credentials.provider".equals(stripped)) {
                        // Replace old provider class names with current ones
                        String provider = value;

                        LOG.debug("Replacing Provider {} from {} to {}", provider, "com.aliyun.emr.fs.auth.SimpleAliyunCredentialsProvider", "com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider");
                        // Substring replacement, so in a comma-separated provider list each legacy
                        // name is rewritten and other names stay as they are. Some targets also
                        // drop part of the class name, e.g. `SimpleAliyunCredentialsProvider`
                        // becomes `SimpleCredentialsProvider`.
                        provider = provider.replaceAll("com.aliyun.emr.fs.auth.SimpleAliyunCredentialsProvider", "com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider");

                        LOG.debug("Replacing Provider {} from {} to {}", provider, "com.aliyun.emr.fs.auth.EnvironmentVariableCredentialsProvider", "com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider");
                        provider = provider.replaceAll("com.aliyun.emr.fs.auth.EnvironmentVariableCredentialsProvider", "com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider");

                        LOG.debug("Replacing Provider {} from {} to {}", provider, "com.aliyun.emr.fs.auth.JindoCommonCredentialsProvider", "com.aliyun.jindodata.oss.auth.CommonCredentialsProvider");
                        provider = provider.replaceAll("com.aliyun.emr.fs.auth.JindoCommonCredentialsProvider", "com.aliyun.jindodata.oss.auth.CommonCredentialsProvider");

                        LOG.debug("Replacing Provider {} from {} to {}", provider, "com.aliyun.emr.fs.auth.EcsStsCredentialsProvider", "com.aliyun.jindodata.oss.auth.EcsStsCredentialsProvider");
                        provider = provider.replaceAll("com.aliyun.emr.fs.auth.EcsStsCredentialsProvider", "com.aliyun.jindodata.oss.auth.EcsStsCredentialsProvider");

                        LOG.debug("Replacing Provider {} from {} to {}", provider, "com.aliyun.emr.fs.auth.EmrStsCredentialsProvider", "com.aliyun.jindodata.oss.auth.EmrStsCredentialsProvider");
                        provider = provider.replaceAll("com.aliyun.emr.fs.auth.EmrStsCredentialsProvider", "com.aliyun.jindodata.oss.auth.EmrStsCredentialsProvider");

                        LOG.debug("Replacing Provider {} from {} to {}", provider, "com.aliyun.emr.fs.auth.CustomCredentialsProvider", "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider");
                        provider = provider.replaceAll("com.aliyun.emr.fs.auth.CustomCredentialsProvider", "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider");

                        LOG.debug("Replacing Provider {} from {} to {}", provider, "com.aliyun.emr.fs.auth.CupidStsCredentialsProvider", "com.aliyun.jindodata.oss.auth.CupidStsCredentialsProvider");
                        provider = provider.replaceAll("com.aliyun.emr.fs.auth.CupidStsCredentialsProvider", "com.aliyun.jindodata.oss.auth.CupidStsCredentialsProvider");

                        // Records where the legacy value was loaded from, so the new key's source
                        // reads like `fs.jfs.cache.oss.credentials.provider via [file]`.
                        String origin =
                                "[" + StringUtils.join(conf.getPropertySources(key), ", ") + "]";
                        String generic = currentKeyPrefix + stripped;
                        LOG.debug("Updating Prefix {} Key {} from {} value {}", legacyKeyPrefix,
                                generic, origin, provider);
                        dest.set(generic, provider, key + " via " + origin);
                    } else {
                        String origin =
                                "[" + StringUtils.join(conf.getPropertySources(key), ", ") + "]";
                        String generic = currentKeyPrefix + stripped;
                        LOG.debug("Updating Prefix {} Key {} from {}", legacyKeyPrefix, generic,
                                origin);
                        dest.set(generic, value, key + " via " + origin);
                    }
                }
            }
        }

        // Legacy-prefixed keys remain in `dest`; only new keys are added or overwritten.
        return dest;
    }
}
