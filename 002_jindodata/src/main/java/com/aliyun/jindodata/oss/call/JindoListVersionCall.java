/*
 * A list call that passes the fixed flags true and false to JindoListCall and records its stats as
 * "listVersion".
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.call.JindoListCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import org.apache.hadoop.fs.Path;

public class JindoListVersionCall extends JindoListCall {
    public JindoListVersionCall(JindoCoreContext context, Path path, boolean recursive) {
        super(context, path, recursive, true, false);
    }

    @Override
    protected void logStats() {
        // Logs the path only, with no destination.
        FsStats.logStats("listVersion", path, null, 0, null,
                stopWatch.now(), "6.10.7-nextarch");
    }
}
