package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

/**
 * STS Provider, 通过配置的 provider url 获取 STS Token.
 */
public class CustomCredentialsProvider extends AbstractCredentialsProvider {

    /**
     * STS的provider类名
     */
    public final static String NAME =  "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider";

    public CustomCredentialsProvider(@Nullable URI uri, Configuration conf) {
        super(uri, conf);
    }

    /**
     * 该 Key 指向一个 HTTP 链接, 用于获取 STS Token.
     */
    public static final String PROVIDER_URL = "aliyun.oss.provider.url";

    /**
     * 用于查询 sts 服务的provideUrl
     */
    @Override
    public String getStsProviderUrl() throws IOException {
        // The bucket key is tried first; with scheme oss and bucket b1 it is
        // fs.oss.bucket.b1.aliyun.oss.provider.url.
        String bucket = getBucket();
        // 先尝试读特定 Bucket 的配置
        String url = getConf()
                .get("fs." + getUri().getScheme() + ".bucket." + bucket + "." + PROVIDER_URL, "");
        // 没有再去读取通用配置
        if (StringUtils.isEmpty(url)) {
            // Falls back to the global key when the bucket key is empty. The result is null if
            // neither key is set.
            url = getConf().get(PROVIDER_URL);
        }

        return url;
    }

    @Override
    public String getTokenFormat() {
        // 默认使用该格式
        return "JSON";
    }

}
