/*
 * Base for JNI package classes whose nativeObjectPtr field is read or written by native code.
 */
package com.aliyun.jindodata.jnative;

public abstract class NativeClass implements JniPackageHolder
{
  @UsedByNativeCode
  protected volatile long nativeObjectPtr;

  protected abstract void destroy();
}
