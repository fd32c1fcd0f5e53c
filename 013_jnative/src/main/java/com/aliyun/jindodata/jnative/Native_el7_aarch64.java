/*
 * Gives the base context the el7 aarch64 path and library name, and matches only Linux aarch64
 * hosts.
 */
package com.aliyun.jindodata.jnative;

public class Native_el7_aarch64 extends NativeLibContext {
    public Native_el7_aarch64() {
        super("/jindosdk-linux-el7-aarch64/", "jindosdk");
    }

    @Override
    public boolean isSupport() {
        // Both flags must hold, so any other OS or architecture yields false.
        if (isLinuxOs && isAarch64) {
            return true;
        }

        return false;
    }
}
