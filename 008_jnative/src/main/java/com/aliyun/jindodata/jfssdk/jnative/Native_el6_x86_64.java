/*
 * Selects a native SDK build for CentOS 6 on 64-bit x86 Linux by passing its resource path and
 * library name to the parent context.
 */
package com.aliyun.jindodata.jfssdk.jnative;

public class Native_el6_x86_64 extends NativeLibContext {
    public Native_el6_x86_64() {
        super("/jindofs-sdk-linux-el6-x86_64/", "jindofs-sdk");
    }

    @Override
    public boolean isSupport() {
        // Reports support only when all three checks pass; a failure on any one returns false.
        if (!isLinuxOs
                || !isX86_64
                || !LINUX_RELEASE_INFO.contains("CentOS release 6")) {
            return false;
        }
        return true;
    }
}
