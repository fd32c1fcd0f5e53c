/*
 * Reads several extended attributes of a path in one native getXAttrs call and returns a map from
 * attribute name to value bytes. execute turns the requested names into JdoFileXattr entries that
 * carry only a name. It attaches that list to the request along with the path and extra options.
 * It then encodes, calls the native side and decodes in nested try-with-resources.
 * JindoUtils.convertXAttrReplyToMapResult builds the map from the decoded attribute list.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattr;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattrList;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrsRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.fs.Path;

public class JindoGetXAttrsCall extends JindoApiCall {
  private Path path;
  /**
   * names may be null or empty. Both cases produce a request with an empty attribute list rather
   * than an error.
   */
  private List<String> names;

  public JindoGetXAttrsCall(JindoCoreContext coreContext, Path path, List<String> names) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.names = names;
  }

  public Map<String, byte[]> execute() throws IOException {
    // build request
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    JdoGetXattrsRequest request = new JdoGetXattrsRequest();
    // build xattrList in request
    JdoFileXattrList jdoFileXattrList = new JdoFileXattrList();
    List<JdoFileXattr> fileXattrList = new ArrayList<>();
    // Each name becomes one entry with only its name set, so names ["user.a","user.b"] give two
    // entries. Duplicate names are sent as given.
    if (names != null && names.size() > 0) {
      for (String name : names) {
        JdoFileXattr resultItem = new JdoFileXattr();
        resultItem.setName(name);
        fileXattrList.add(resultItem);
      }
    }
    // toArray with a zero-length array returns an array sized to the list. With no names that
    // array is empty, so the request still carries a non-null list.
    jdoFileXattrList.setFileXattrs(fileXattrList.toArray(new JdoFileXattr[0]));
    request.setXattrList(jdoFileXattrList);
    request.setPath(JindoUtils.getRequestPath(path));
    JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(extraOptionsBuilder.build());
    // encode request
    try (JdoGetXattrsRequestEncoder encoder = new JdoGetXattrsRequestEncoder(request)) {
      ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
      // call jni
      JdoNativeResult nativeResult = coreContext.nativeSystem.getXAttrs(encodeBuffer);
      // decode result
      try (JdoGetXattrsReplyDecoder decoder = new JdoGetXattrsReplyDecoder(nativeResult)) {
        JdoGetXattrsReply reply = decoder.decode();
        return JindoUtils.convertXAttrReplyToMapResult(reply.getXattrList());
      } catch (JdoException e) {
        // Native errors are wrapped, with the original as the cause, so callers only see
        // IOException.
        throw new IOException(e);
      }
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("getXAttrs", path, null, 0L, null, stopWatch.now(), "4.6.1");
  }
}
