/*
 * Holds an optional array of extra option entries, which stays null until setOptionEntries is
 * called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoExtraOptionsList {
    public JdoExtraOptionEntry[] getOptionEntries() {
        return optionEntries;
    }

    public void setOptionEntries(JdoExtraOptionEntry[] optionEntries) {
        this.optionEntries = optionEntries;
    }

    private JdoExtraOptionEntry[] optionEntries = null;
}
