/*
 * Pairs a file status with a corrupt flag. JdoFileStatusWithCorruptCheckListProto.unpackTo fills
 * one per files entry, or null, and its pack hands each element to
 * JdoFileStatusWithCorruptCheckResultProto.pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileStatusWithCorruptCheckResult {
        public JdoFileStatusResult getFile() {
            return file;
        }

        public void setFile(JdoFileStatusResult file) {
            this.file = file;
        }


        public boolean getCorrupt() {
            return corrupt;
        }

        public void setCorrupt(boolean corrupt) {
            this.corrupt = corrupt;
        }

        private JdoFileStatusResult file = null;
        private boolean corrupt = false;
}
