/*
 * Mutable holder that JdoFileStatusWithCorruptCheckListProto unpacks into and packs from.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileStatusWithCorruptCheckList {

        public JdoFileStatusWithCorruptCheckResult[] getFiles() {
            return files;
        }

        public void setFiles(JdoFileStatusWithCorruptCheckResult[] files) {
            this.files = files;
        }

        /**
         * While null, pack writes no files vector; unpackTo always stores an array, empty when
         * none.
         */
        private JdoFileStatusWithCorruptCheckResult[] files = null;
}
