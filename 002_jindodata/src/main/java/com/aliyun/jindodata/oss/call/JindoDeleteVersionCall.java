/*
 * A delete call that passes the fixed flags false and true to JindoDeleteCall, along with the path
 * and recursive flag, and records its stats as "deleteVersion".
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.call.JindoDeleteCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoDeleteVersionCall extends JindoDeleteCall {
    public JindoDeleteVersionCall(JindoCoreContext context, Path f, boolean recursive) throws IOException {
        super(context, f, recursive, false, true);
    }

    @Override
    protected void logStats() {
        // Only the source path is logged; the destination is null and the count is 0.
        FsStats.logStats("deleteVersion", path, null, 0, null,
                stopWatch.now(), "6.10.7-nextarch");
    }
}
