package com.aliyun.jindodata.jnative;

// Marker interface for classes of the JNI package.
interface JniPackageHolder {
}
