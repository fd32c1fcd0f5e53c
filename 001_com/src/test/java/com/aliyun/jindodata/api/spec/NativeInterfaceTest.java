/*
 * Exercises the Java half of the native boundary without making a native call. readBack encodes a
 * request object, then reads the FlatBuffer back through the generated proto root accessor, as the
 * native side would. reply packs a reply object into a finished FlatBuffer and wraps it in a
 * JdoNativeResult, which the matching decoder turns back into the object. The error test feeds
 * codes and messages to handleError and checks which exception get() throws and what text it
 * carries. The last test checks that a failed library load is recorded, not thrown.
 */
package com.aliyun.jindodata.api.spec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileSetAclRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileSetAclRequestProto;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReplyProto;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequestProto;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingReplyProto;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequestProto;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePair;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReplyProto;
import com.aliyun.jindodata.api.spec.protos.coder.AbstractJdoProtoEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileSetAclRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileStatusRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetObjectTaggingReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMkdirRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryReplyDecoder;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.jnative.NativeCodeLoader;
import com.aliyun.jindodata.jnative.NativeLibContext;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.apache.hadoop.security.AccessControlException;
import org.junit.jupiter.api.Test;

/**
 * The Java side of the core native calls: requests as the native library reads them, replies as
 * it sends them (built like the native stand-in builds them), and its error codes.
 */
class NativeInterfaceTest {

  /** The encoded request as the native side reads it: the buffer's root table, unpacked. */
  private static <T> T readBack(AbstractJdoProtoEncoder<?> encoder, Function<ByteBuffer, T> read) {
    // The read runs inside the try, so the unpacked object is complete before the encoder is
    // closed. duplicate() gives the reader its own position and limit over the same bytes and
    // leaves the encoder's buffer untouched.
    try (AbstractJdoProtoEncoder<?> e = encoder) {
      return read.apply(e.encode().getEncodeBuffer().duplicate());
    }
  }

  /** A reply as the native library hands it over: a finished FlatBuffer in a JdoNativeResult. */
  private static <T> JdoNativeResult reply(BiFunction<FlatBufferBuilder, T, Integer> pack, T reply) {
    // 64 bytes is only a starting size; the builder grows its buffer when a reply is larger, as
    // the 20-entry listing below is.
    FlatBufferBuilder b = new FlatBufferBuilder(64);
    b.finish(pack.apply(b, reply));
    // sizedByteArray copies out just the finished bytes, since the builder fills its buffer from
    // the end and leaves unused space at the front.
    ByteBuffer bb = ByteBuffer.wrap(b.sizedByteArray());
    // The position is moved to the limit so the buffer arrives in the just-written state the
    // helper mimics, with every reply byte before the position.
    bb.position(bb.limit());
    JdoNativeResult result = new JdoNativeResult();
    result.handleResult(bb, "");
    return result;
  }

  @Test
  void requestsReadBackWithTheirFields() {
    JdoGetFileStatusRequest plain = new JdoGetFileStatusRequest();
    plain.setPath("oss://b/a/file");
    plain.setTraceID("t-1");
    JdoGetFileStatusRequest gotPlain = readBack(new JdoGetFileStatusRequestEncoder(plain),
        bb -> JdoGetFileStatusRequestProto.getRootAsJdoGetFileStatusRequestProto(bb).unpack());
    assertEquals("oss://b/a/file", gotPlain.getPath());
    assertEquals("t-1", gotPlain.getTraceID());

    JdoFileSetAclRequest list = new JdoFileSetAclRequest();
    list.setPath("oss://b/a");
    JdoFileAclEntryList entries = new JdoFileAclEntryList();
    // Two entries of a nested table list, the second with an empty name, check that a vector of
    // tables keeps its order and that its short fields survive; type 1 and permission 5 are read
    // back from index 1.
    entries.setAclEntries(new JdoFileAclEntry[] {acl((short) 0, "alice", (short) 7), acl((short) 1, "", (short) 5)});
    list.setAclEntryList(entries);
    JdoFileAclEntry[] gotAcl = readBack(new JdoFileSetAclRequestEncoder(list),
        bb -> JdoFileSetAclRequestProto.getRootAsJdoFileSetAclRequestProto(bb).unpack())
        .getAclEntryList().getAclEntries();
    assertEquals(2, gotAcl.length);
    assertEquals("alice", gotAcl[0].getName());
    assertEquals(7, gotAcl[0].getAclPermission());
    assertEquals(1, gotAcl[1].getAclEntryType());
    assertEquals(5, gotAcl[1].getAclPermission());

    JdoMkdirRequest options = new JdoMkdirRequest();
    options.setPath("oss://b/a/dir");
    options.setCreateParent(true);
    // 0755 is an octal literal, 493 in decimal; it travels as a short and is compared back against
    // the same literal.
    options.setPermission((short) 0755);
    // The expected array below shows the order of the entries: the builder's path entry first,
    // then the user-agent module, then added options in the order they were added. The value 1024
    // is compared in its text form.
    options.setExtraOptionsList(new JdoExtraOptionsBuilder("oss://b/a/dir")
        .setUserAgentModule("distcp").addExtraOption("k", 1024).build());
    JdoMkdirRequest gotMkdir = readBack(new JdoMkdirRequestEncoder(options),
        bb -> JdoMkdirRequestProto.getRootAsJdoMkdirRequestProto(bb).unpack());
    assertTrue(gotMkdir.getCreateParent());
    assertEquals(0755, gotMkdir.getPermission());
    assertArrayEquals(new String[] {"JDO_OPTS_PATH=oss://b/a/dir", "JDO_OPTS_USER_AGENT_MODULE=distcp", "k=1024"},
        Arrays.stream(gotMkdir.getExtraOptionsList().getOptionEntries())
            .map(e -> e.getOptKey() + "=" + e.getOptValue()).toArray());
  }

  private static JdoFileAclEntry acl(short type, String name, short permission) {
    JdoFileAclEntry e = new JdoFileAclEntry();
    e.setAclEntryType(type);
    e.setName(name);
    e.setAclPermission(permission);
    return e;
  }

  @Test
  void repliesDecodeThroughTheirDecoders() throws Exception {
    JdoGetContentSummaryReply plain = new JdoGetContentSummaryReply();
    plain.setPath("oss://b/a");
    // 5L << 40 is 5,497,558,138,880, well past the int range, so the check fails if the length is
    // carried in 32 bits.
    plain.setLength(5L << 40);
    plain.setFileCount(3);
    plain.setSpaceQuota(-1);
    JdoGetContentSummaryReply gotPlain =
        new JdoGetContentSummaryReplyDecoder(reply(JdoGetContentSummaryReplyProto::pack, plain)).decode();
    assertEquals("oss://b/a", gotPlain.getPath());
    assertEquals(5L << 40, gotPlain.getLength());
    assertEquals(3, gotPlain.getFileCount());
    assertEquals(-1, gotPlain.getSpaceQuota());

    // Twenty entries make a reply larger than the builder's 64-byte start, and the last one is
    // checked: for i = 19 the path ends in part-19, the length is 19 * 1000 = 19000 and the type
    // is 19 % 2 + 1 = 2.
    JdoFileStatusResult[] files = new JdoFileStatusResult[20];
    for (int i = 0; i < files.length; i++) {
      files[i] = new JdoFileStatusResult();
      files[i].setPath("oss://b/a/part-" + i);
      files[i].setLength(i * 1000L);
      files[i].setFileType((short) (i % 2 + 1));
    }
    JdoFileStatusList statusList = new JdoFileStatusList();
    statusList.setFiles(files);
    JdolistDirectoryReply list = new JdolistDirectoryReply();
    list.setStatusList(statusList);
    JdoFileStatusResult[] gotFiles =
        new JdolistDirectoryReplyDecoder(reply(JdolistDirectoryReplyProto::pack, list)).decode()
            .getStatusList().getFiles();
    assertEquals(20, gotFiles.length);
    assertEquals("oss://b/a/part-19", gotFiles[19].getPath());
    assertEquals(19000L, gotFiles[19].getLength());
    assertEquals(2, gotFiles[19].getFileType());

    JdoStringKeyValuePairList tags = new JdoStringKeyValuePairList();
    tags.setPairs(new JdoStringKeyValuePair[] {pair("owner", "etl"), pair("tier", "")});
    JdoGetObjectTaggingReply options = new JdoGetObjectTaggingReply();
    options.setTags(tags);
    JdoStringKeyValuePair[] gotTags =
        new JdoGetObjectTaggingReplyDecoder(reply(JdoGetObjectTaggingReplyProto::pack, options)).decode()
            .getTags().getPairs();
    assertEquals(2, gotTags.length);
    assertEquals("owner=etl", gotTags[0].getKey() + "=" + gotTags[0].getValue());
    assertEquals("tier", gotTags[1].getKey());
  }

  private static JdoStringKeyValuePair pair(String key, String value) {
    JdoStringKeyValuePair p = new JdoStringKeyValuePair();
    p.setKey(key);
    p.setValue(value);
    return p;
  }

  private static JdoNativeResult error(int code, String msg, String traceID) {
    JdoNativeResult result = new JdoNativeResult();
    // The tests call get() on the returned result to turn the stored code into an exception.
    result.handleError(code, msg, traceID);
    return result;
  }

  @Test
  void errorCodesMapToExceptions() {
    // Code 3001 maps to FileNotFoundException. The leading bracketed "[12:03:45.1]" is cut from
    // the message, keeping the space after it, and " [TraceId]: t-9" is appended from the trace
    // ID.
    FileNotFoundException notFound = assertThrows(FileNotFoundException.class,
        () -> error(3001, "[12:03:45.1] no such key", "t-9").get());
    assertEquals(" no such key [TraceId]: t-9", notFound.getMessage());

    // Code 5002 maps to Hadoop's AccessControlException; with a null trace ID nothing is appended,
    // so the message stays "denied".
    AccessControlException denied = assertThrows(AccessControlException.class,
        () -> error(5002, "denied", null).get());
    assertEquals("denied", denied.getMessage());

    // Another code, 4001 here, gives a JdoException carrying the code and the trace ID. Because
    // the message already ends with the trace marker, the marker is not appended a second time,
    // and only the "[1.2]" prefix is removed.
    JdoException other = assertThrows(JdoException.class,
        () -> error(4001, "[1.2] bad [TraceId]: t-3", "t-3").get());
    assertEquals(4001, other.getErrorCode());
    assertEquals("t-3", other.getTraceID());
    assertEquals(" bad [TraceId]: t-3", other.getErrorMsg());
  }

  @Test
  void aFailedLoadIsReportedByGetError() {
    // Forcing isSupport to true makes load actually try the nonexistent directory; the absent
    // VERSION file there is the failure that gets recorded.
    NativeLibContext ctx = new NativeLibContext("/no-such-library/", "none") {
      @Override
      public boolean isSupport() {
        return true;
      }
    };
    // load does not throw for the unloadable library; getError(ctx) returns the recorded message.
    NativeCodeLoader.load(ctx);
    assertTrue(NativeCodeLoader.getError(ctx).contains("/no-such-library/VERSION is not found"));
  }
}
