/*
 * Describes the bundled native library for Ubuntu 22 on x86_64 Linux by passing its resource
 * folder and base name to NativeLibContext.
 */
package com.aliyun.jindodata.jnative;

public class Native_ubuntu22_x86_64 extends NativeLibContext {
  public Native_ubuntu22_x86_64() {
    super("/jindosdk-linux-ubuntu22-x86_64/", "jindosdk");
  }

  @Override
  public boolean isSupport() {
    // The check needs Linux, x86_64, and release text containing "Ubuntu 22", so "Ubuntu 22.04"
    // matches.
    if (!isLinuxOs || !isX86_64 || !LINUX_RELEASE_INFO.contains("Ubuntu 22")) return false;
    return true;
  }
}
