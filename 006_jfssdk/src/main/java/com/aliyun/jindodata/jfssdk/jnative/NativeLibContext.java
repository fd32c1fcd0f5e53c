package com.aliyun.jindodata.jfssdk.jnative;

// The jfssdk name of the platform contexts that JfsNative looks up; the body is the core's.
public abstract class NativeLibContext extends com.aliyun.jindodata.jnative.NativeLibContext {
    public NativeLibContext(String resourcePath, String libName) {
        super(resourcePath, libName);
    }
}
