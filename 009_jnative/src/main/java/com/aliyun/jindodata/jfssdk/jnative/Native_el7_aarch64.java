/*
 * Describes the el7 aarch64 native SDK build, which reports itself supported only when both
 * inherited platform flags are true.
 */
package com.aliyun.jindodata.jfssdk.jnative;

public class Native_el7_aarch64 extends NativeLibContext {

    public Native_el7_aarch64() {
        super("/jindofs-sdk-linux-el7-aarch64/", "jindofs-sdk");
    }

    @Override
    public boolean isSupport() {
        // Both flags must hold, not either.
        if(isLinuxOs && isAarch64) {
            return true;
        } else {
            return false;
        }
    }
}
