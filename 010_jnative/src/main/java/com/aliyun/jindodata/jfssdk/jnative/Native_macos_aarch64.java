/*
 * Native library context that loads "jindofs-sdk" from the macOS aarch64 resource directory.
 */
package com.aliyun.jindodata.jfssdk.jnative;

public class Native_macos_aarch64 extends NativeLibContext {
    public Native_macos_aarch64() {
        super("/jindofs-sdk-macos-11_0-aarch64/", "jindofs-sdk");
    }

    @Override
    public boolean isSupport() {
        // Applies only when both the macOS and aarch64 flags are set.
        return isMacOs && isAarch64;
    }
}
