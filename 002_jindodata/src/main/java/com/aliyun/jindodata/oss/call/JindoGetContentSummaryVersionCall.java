/*
 * A content summary call that passes true to JindoGetContentSummaryCall and records its stats as
 * "getContentSummaryVersion".
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.call.JindoGetContentSummaryCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoGetContentSummaryVersionCall extends JindoGetContentSummaryCall {
    public JindoGetContentSummaryVersionCall(JindoCoreContext context, Path f) throws IOException {
        super(context, f, true);
    }

    @Override
    protected void logStats() {
        // Logs only the path, with elapsed time from the inherited stop watch.
        FsStats.logStats("getContentSummaryVersion", path, null, 0, null,
                stopWatch.now(), "6.10.7-nextarch");
    }
}
