/*
 * Supplies the macOS aarch64 resource path and library name, and reports whether this platform
 * matches.
 */
package com.aliyun.jindodata.jnative;

public class Native_macos_aarch64 extends NativeLibContext {

  public Native_macos_aarch64() {
    super("/jindosdk-macos-11_0-aarch64/", "jindosdk");
  }

  @Override
  public boolean isSupport() {
    // Both flags must hold; otherwise unsupported.
    if (isMacOs && isAarch64) {
      return true;
    }
    return false;
  }
}
