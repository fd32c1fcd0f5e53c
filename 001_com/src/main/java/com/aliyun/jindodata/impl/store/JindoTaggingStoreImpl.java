/*
 * Reads and writes the tag set of an object at a path through coreContext.nativeSystem. Both
 * methods reject an empty path string, qualify the path against coreContext.uri and
 * coreContext.workingDir before turning it into a request path, and encode the request to a
 * ByteBuffer. getObjectTagging decodes the native reply and returns just its tag list, while
 * putObjectTagging submits the tags and waits on the result with get(). These requests carry no
 * extra options.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutObjectTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetObjectTaggingReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetObjectTaggingRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoPutObjectTaggingRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoTaggingStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoTaggingStoreImpl extends JindoStoreImplBase implements JindoTaggingStore {
    public JindoTaggingStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JdoStringKeyValuePairList getObjectTagging(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // Qualifying first lets a relative path such as data/file resolve against
        // coreContext.workingDir and the filesystem URI before getRequestPath converts it.
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoGetObjectTaggingRequest request = new JdoGetObjectTaggingRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));

        try (JdoGetObjectTaggingRequestEncoder encoder = new JdoGetObjectTaggingRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.getObjectTagging(buffer);
            try (JdoGetObjectTaggingReplyDecoder decoder = new JdoGetObjectTaggingReplyDecoder(result)) {
                JdoGetObjectTaggingReply reply = decoder.decode();
                // Only the tag list leaves this method; a JdoException from building the decoder
                // or decoding is rethrown as an IOException carrying it as cause but no message.
                return reply.getTags();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public void putObjectTagging(Path path, JdoStringKeyValuePairList tags) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // A tags object whose pair list is null is refused, but a non-null empty pair list passes
        // and is sent as is.
        if (tags == null || tags.getPairs() == null) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoPutObjectTaggingRequest request = new JdoPutObjectTaggingRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        request.setTags(tags);

        try (JdoPutObjectTaggingRequestEncoder encoder = new JdoPutObjectTaggingRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // Success is signalled by get() returning; a JdoException from encoding or from get()
            // becomes IOException("Put object tagging failed").
            coreContext.nativeSystem.putObjectTagging(buffer).get();
        } catch (JdoException e) {
            throw new IOException("Put object tagging failed", e);
        }
    }
}
