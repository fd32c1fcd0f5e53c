/*
 * Holds an array of JdoConcatSrc by reference; null until set, while unpacking always supplies an
 * array, possibly empty.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoConcatSrcList {
    public JdoConcatSrc[] getConcatSources() {
        return concatSources;
    }

    public void setConcatSources(JdoConcatSrc[] concatSources) {
        this.concatSources = concatSources;
    }

    private JdoConcatSrc[] concatSources = null;
}
