/*
 * Describes the jindofs-sdk native library build that applies only to Ubuntu 22 on x86_64 Linux.
 */
package com.aliyun.jindodata.jfssdk.jnative;

public class Native_ubuntu22_x86_64 extends NativeLibContext {
    public Native_ubuntu22_x86_64() {
        super("/jindofs-sdk-linux-ubuntu22-x86_64/", "jindofs-sdk");
    }

    @Override
    public boolean isSupport() {
        // All three checks must hold, so other Ubuntu releases or architectures report false.
        if (isLinuxOs && isX86_64 && LINUX_RELEASE_INFO.contains("Ubuntu 22")) {
            return true;
        }
        return false;
    }
}
