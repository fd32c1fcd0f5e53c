package com.aliyun.jindodata.jfssdk.jnative;

// Marker interface for classes of the JNI package.
interface JniPackageHolder {
}
