package com.aliyun.jindodata.jfssdk.jnative;

/**
 * The context JfsNative falls back to when no provider found by ServiceLoader supports the
 * platform: any Linux distribution on x86_64.
 */
public class Native_Default_Linux_X86_64 extends NativeLibContext {
    public Native_Default_Linux_X86_64() {
        super("/jindofs-sdk/", "jindofs-sdk");
    }

    @Override
    public boolean isSupport() {
        return isLinuxOs && isX86_64;
    }
}
