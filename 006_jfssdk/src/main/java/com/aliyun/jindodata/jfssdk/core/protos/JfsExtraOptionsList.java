/*
 * Mutable holder for an array of extra option entries, null until set and kept as the same array
 * reference.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsExtraOptionsList {
    public JfsExtraOptionEntry[] getOptionEntries() {
        return optionEntries;
    }

    public void setOptionEntries(JfsExtraOptionEntry[] optionEntries) {
        this.optionEntries = optionEntries;
    }

    private JfsExtraOptionEntry[] optionEntries = null;
}
