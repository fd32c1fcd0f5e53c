/*
 * Fetches a summary report from the native layer with no request to encode, decodes the result,
 * and wraps decode failures as IOException with a fixed message.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoReportSummaryReply;
import com.aliyun.jindodata.api.spec.protos.coder.JdoReportSummaryReplyDecoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.JindoReportStore;

import java.io.IOException;

public class JindoReportStoreImpl extends JindoStoreImplBase implements JindoReportStore {
    public JindoReportStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JdoReportSummaryReply reportSummary()  throws IOException{
        // Runs outside the try, so only failures raised while building or running the decoder get
        // the "Report summary failed" wrapper.
        JdoNativeResult nativeResult = coreContext.nativeSystem.reportSummary();
        try (JdoReportSummaryReplyDecoder decoder = new JdoReportSummaryReplyDecoder(nativeResult)) {
            return decoder.decode();
        } catch (JdoException e) {
            throw new IOException("Report summary failed", e);
        }
    }
}
