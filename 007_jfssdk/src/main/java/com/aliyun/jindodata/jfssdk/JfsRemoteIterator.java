/*
 * An iterator whose hasNext and next may throw IOException.
 */
package com.aliyun.jindodata.jfssdk;

import java.io.IOException;

public interface JfsRemoteIterator<E> {
    boolean hasNext() throws IOException;
    E next() throws IOException;
}
