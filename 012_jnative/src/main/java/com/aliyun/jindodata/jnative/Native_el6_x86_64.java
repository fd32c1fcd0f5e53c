/*
 * Selects a native library variant for x86_64 Linux machines whose release text names CentOS 6.
 */
package com.aliyun.jindodata.jnative;

public class Native_el6_x86_64 extends NativeLibContext {

    public Native_el6_x86_64() {
        super("/jindosdk-linux-el6-x86_64/", "jindosdk");
    }

    @Override
    public boolean isSupport() {
        // All three inherited checks must hold; the release text is matched by substring.
        return (isLinuxOs && isX86_64 && LINUX_RELEASE_INFO.contains("CentOS release 6"))? true : false;
    }
}
