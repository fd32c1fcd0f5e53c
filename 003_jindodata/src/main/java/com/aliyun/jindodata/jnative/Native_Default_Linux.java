package com.aliyun.jindodata.jnative;

/**
 * Default context of JindoNative: the library "jindosdk" under resource path "/jindosdk/", on any
 * Linux distribution and CPU.
 */
public class Native_Default_Linux extends NativeLibContext {
  public Native_Default_Linux() {
    super("/jindosdk/", "jindosdk");
  }

  @Override
  public boolean isSupport() {
    return isLinuxOs;
  }
}
