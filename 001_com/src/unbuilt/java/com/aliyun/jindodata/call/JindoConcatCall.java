/*
 * Concatenates source files into a target file through the native system. The constructor converts
 * the target and every source into request-form path strings and keeps the sources in the caller's
 * order. execute packs them, together with extra options for the target, into one encoded request
 * and sends it. The call reports true on success, and native errors surface as IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoConcatFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoConcatSrc;
import com.aliyun.jindodata.api.spec.protos.JdoConcatSrcList;
import com.aliyun.jindodata.api.spec.protos.coder.JdoConcatFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoConcatCall extends JindoApiCall {
    private String path;

    private JdoConcatSrc[] sources;

    public JindoConcatCall(JindoCoreContext context, Path trg, Path[] psrcs) {
        super(context);

        this.path = JindoUtils.getRequestPath(qualifyPath(trg));

        // An empty source array gives an empty source list; each index i maps psrcs[i] to
        // sources[i].
        sources = new JdoConcatSrc[psrcs.length];
        for (int i = 0; i < psrcs.length; ++i) {
            JdoConcatSrc src = new JdoConcatSrc();
            src.setPath(JindoUtils.getRequestPath(qualifyPath(psrcs[i])));
            sources[i] = src;
        }
    }

    public boolean execute() throws IOException {
        // Only the target is checked for emptiness; source paths are not validated here.
        if (StringUtils.isEmpty(this.path)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoConcatFileRequest request = new JdoConcatFileRequest();
        request.setPath(path);

        JdoConcatSrcList srcList = new JdoConcatSrcList();
        srcList.setConcatSources(sources);
        request.setSources(srcList);

        // Extra options are looked up for a Path rebuilt from the request-path string rather than
        // for the qualified Path.
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(new Path(path));
        request.setExtraOptionsList(optionsBuilder.build());

        try (JdoConcatFileRequestEncoder encoder = new JdoConcatFileRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();

            // The value of get() is not used; the method returns true whenever this call completes
            // without throwing.
            coreContext.nativeSystem.concatFile(buffer).get();

            return true;
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        // Logs the request-path string rather than a qualified Path.
        FsStats.logStats("concat", path, null,
                0, null, stopWatch.now(), "4.6.1");
    }
}
