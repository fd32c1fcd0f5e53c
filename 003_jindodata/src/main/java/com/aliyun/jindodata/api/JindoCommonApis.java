/*
 * Static wrappers that carry file-system requests to a JindoNativeSystem and turn its native
 * replies into Java values. Each method wraps the caller's request in the matching encoder, passes
 * the encoded ByteBuffer to the matching native call, copies the trace ID from a non-null result
 * back onto the request, and then, in every method except setMeta, decodes the result with the
 * matching decoder. Encoders and decoders are opened in try-with-resources, so each is closed
 * whether decoding returns or throws. Error handling differs by method: isCapOf, getSysType and
 * getRealPath swallow JdoException and IOException and return false or null, getFileStatus,
 * removePath and rename turn some failures into FileNotFoundException or false, and the rest let
 * errors propagate.
 */
package com.aliyun.jindodata.api;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoDumpMetricsReply;
import com.aliyun.jindodata.api.spec.protos.JdoDumpMetricsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileChecksumResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeRequest;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirReply;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetMetaRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDumpMetricsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDumpMetricsRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileChecksumReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileChecksumRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileStatusReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileStatusRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetRealPathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetRealPathRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetSysTypeReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetSysTypeRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoHasCapOfReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoHasCapOfRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMkdirReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMkdirRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRemovePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRemovePathRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetMetaRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoTruncateFileReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoTruncateFileRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryIterativeReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryIterativeRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryRequestEncoder;
import com.aliyun.jindodata.jnative.JindoNativeSystem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Holds no fields and no state, so its methods share nothing but the JindoNativeSystem and the
 * request object each caller passes in.
 */
public class JindoCommonApis {

    /**
     * Returns the decoded flag, but any JdoException or IOException raised while encoding, calling
     * native code, decoding or closing becomes false. A caller therefore cannot tell "capability
     * absent" apart from a failed query.
     */
    public static boolean isCapOf(JindoNativeSystem fileSystem,
                                  JdoHasCapOfRequest request) {
        try (JdoHasCapOfRequestEncoder encoder = new JdoHasCapOfRequestEncoder(request)) {
            JdoNativeResult result = fileSystem.hasCapOf(encoder.encode().getEncodeBuffer());
            // The trace ID is written back onto the caller's request so that it can be read after
            // the call; when the native call returns null the request keeps its previous trace ID.
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoHasCapOfReplyDecoder decoder = new JdoHasCapOfReplyDecoder(result)) {
                return Boolean.valueOf(decoder.decode().getRet());
            }
        } catch (JdoException | IOException ex) {
            return false;
        }
    }

    /**
     * On any JdoException or IOException this returns null instead of throwing, so callers must
     * null-check the system type before using it.
     */
    public static JdoSysTypeInfo getSysType(JindoNativeSystem fileSystem,
                                            JdoGetSysTypeRequest request) {
        try (JdoGetSysTypeRequestEncoder encoder = new JdoGetSysTypeRequestEncoder(request)) {
            JdoNativeResult result = fileSystem.getSysType(encoder.encode().getEncodeBuffer());
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoGetSysTypeReplyDecoder decoder = new JdoGetSysTypeReplyDecoder(result)) {
                return decoder.decode().getRealSysType();
            }
        } catch (JdoException | IOException ex) {
            return null;
        }
    }

    /**
     * Failures of the encode, native call or decode steps yield null rather than an exception, so
     * a null return covers every error case as well as an absent path.
     */
    public static String getRealPath(JindoNativeSystem fileSystem,
                                     JdoGetRealPathRequest request) {
        try (JdoGetRealPathRequestEncoder encoder = new JdoGetRealPathRequestEncoder(request)) {
            JdoNativeResult result = fileSystem.getRealPath(encoder.encode().getEncodeBuffer());
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoGetRealPathReplyDecoder decoder = new JdoGetRealPathReplyDecoder(result)) {
                return decoder.decode().getRealPath();
            }
        } catch (JdoException | IOException ex) {
            return null;
        }
    }

    /**
     * Errors propagate to the caller. The reply's ret string is read with Boolean.parseBoolean, so
     * only "true" in any letter case gives true; "false", any other text or null gives false.
     */
    public static boolean mkdir(JindoNativeSystem fileSystem,
                                JdoMkdirRequest request)
            throws JdoException, IOException {
        try (JdoMkdirRequestEncoder encoder = new JdoMkdirRequestEncoder(request)) {
            JdoNativeResult result = fileSystem.mkdir(encoder.encode().getEncodeBuffer());
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoMkdirReplyDecoder decoder = new JdoMkdirReplyDecoder(result)) {
                JdoMkdirReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        }
    }

    /**
     * Same flow as mkdir, sharing its native mkdir call and parseBoolean result rule, but with
     * createParent forced on first.
     */
    public static boolean mkdirs(JindoNativeSystem fileSystem,
                                JdoMkdirRequest request)
            throws JdoException, IOException {
        // This mutates the caller's request before encoding, so the flag stays set on that object
        // after the call returns and affects any later reuse of it.
        request.setCreateParent(true);
        try (JdoMkdirRequestEncoder encoder = new JdoMkdirRequestEncoder(request)) {
            JdoNativeResult result = fileSystem.mkdir(encoder.encode().getEncodeBuffer());
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoMkdirReplyDecoder decoder = new JdoMkdirReplyDecoder(result)) {
                JdoMkdirReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        }
    }

    /**
     * The result follows the parseBoolean rule, so a reply of "true" gives true and anything else
     * gives false.
     */
    public static boolean removePath(JindoNativeSystem fileSystem,
                                     JdoRemovePathRequest request)
            throws JdoException, IOException {
        try (JdoRemovePathRequestEncoder encoder = new JdoRemovePathRequestEncoder(request)) {
            JdoNativeResult result = fileSystem.remove(encoder.encode().getEncodeBuffer());
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoRemovePathReplyDecoder decoder = new JdoRemovePathReplyDecoder(result)) {
                JdoRemovePathReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            } catch (FileNotFoundException fileNotFoundException) {
                return false;
            }
        }
    }

    /**
     * Returns just the status part of the decoded reply. Decoding errors are sorted by native
     * error code into FileNotFoundException (a subclass of IOException) or the original
     * JdoException.
     */
    public static JdoFileStatusResult getFileStatus(JindoNativeSystem fileSystem,
                                                    JdoGetFileStatusRequest request)
            throws JdoException, IOException {
        try (JdoGetFileStatusRequestEncoder encoder = new JdoGetFileStatusRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.getFileStatus(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoGetFileStatusReplyDecoder decoder = new JdoGetFileStatusReplyDecoder(result)) {
                JdoGetFileStatusReply reply = decoder.decode();
                return reply.getStatus();
            } catch (JdoException jdoException) {
                // these native error codes are reported as a missing file
                if (jdoException.getErrorCode() == 3001) {
                    // Because this is thrown from inside a catch block, it goes straight to the
                    // caller; the enclosing try-with-resources still closes the encoder first.
                    throw new FileNotFoundException(jdoException.getErrorMsg());
                }

                // Error code 5002 is mapped the same way as 3001, keeping the native error message
                // in the new exception.
                if (jdoException.getErrorCode() == 5002) {
                    throw new FileNotFoundException(jdoException.getErrorMsg());
                }

                // Code 1001 becomes a missing file only when its message contains the "uri
                // invalid, uri: " marker. A 1001 with a message containing "uri invalid, uri: /a"
                // throws FileNotFoundException, while a 1001 with any other message or a null
                // message falls through unchanged.
                if (jdoException.getErrorCode() == 1001) {
                    if (jdoException.getErrorMsg() != null
                            && jdoException.getErrorMsg().contains("uri invalid, uri: ")) {
                        throw new FileNotFoundException(jdoException.getErrorMsg());
                    }
                }

                // Every code not matched above reaches the caller as the original JdoException,
                // with its code and message intact.
                throw jdoException;
            }
        }
    }

    /**
     * Returns only the status list from the decoded reply; the catch below rethrows unchanged, so
     * errors reach the caller exactly as if it were absent.
     */
    public static JdoFileStatusList listDirectory(JindoNativeSystem fileSystem,
                                                  JdolistDirectoryRequest request)
            throws JdoException, IOException {
        try (JdolistDirectoryRequestEncoder encoder = new JdolistDirectoryRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.listDirectory(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdolistDirectoryReplyDecoder decoder = new JdolistDirectoryReplyDecoder(result)) {
                JdolistDirectoryReply reply = decoder.decode();
                return reply.getStatusList();
            } catch (JdoException jdoException) {
                throw jdoException;
            }
        }
    }
    /**
     * Unlike most methods here, this returns the whole decoded reply instead of extracting one
     * field, leaving field access to the caller.
     */
    public static JdoGetContentSummaryReply getContentSummary(JindoNativeSystem fileSystem,
                                                              JdoGetContentSummaryRequest request) throws IOException, JdoException {

        try (JdoGetContentSummaryRequestEncoder encoder = new JdoGetContentSummaryRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.getContentSummary(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoGetContentSummaryReplyDecoder decoder = new JdoGetContentSummaryReplyDecoder(result)) {
                return decoder.decode();
            }
        }
    }

    /**
     * A decoded ret string follows the parseBoolean rule; the catches below decide which failures
     * become false and which are thrown.
     */
    public static boolean rename(JindoNativeSystem fileSystem,
                                 JdoRenamePathRequest request)
            throws IOException, JdoException {
        try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.rename(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(result)) {
                JdoRenamePathReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            } catch (FileNotFoundException fileNotFoundException) {
                // A missing-file error raised by the decoder means the rename did not happen, so
                // it is reported as false instead of an exception.
                return false;
            } catch (JdoException je) {
                // 4102 is reported as a missing file, 4105 as a failed rename
                switch (je.getErrorCode()) {
                    case 4102:
                        // This FileNotFoundException is not caught by the sibling catch that
                        // returns false, because a catch clause never handles exceptions thrown
                        // from another clause of the same try. So code 4102 reaches the caller as
                        // an exception, while a decoder-thrown FileNotFoundException gives false.
                        throw new FileNotFoundException(je.getErrorMsg());
                    case 4105:
                        return false;
                    default:
                        // Any other native code, or one thrown by the rename call itself outside
                        // this inner try, propagates unchanged.
                        throw je;
                }
            }
        }
    }

    /**
     * Returns the full decoded reply, leaving it to the caller to read its fields; encode, native
     * and decode errors all propagate.
     */
    public static JdolistDirectoryIterativeReply listDirectoryIterative(
            JindoNativeSystem fileSystem,
            JdolistDirectoryIterativeRequest request) throws IOException, JdoException {

        try (JdolistDirectoryIterativeRequestEncoder encoder =
                     new JdolistDirectoryIterativeRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.listDirectoryIterative(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdolistDirectoryIterativeReplyDecoder decoder =
                         new JdolistDirectoryIterativeReplyDecoder(result)) {
                return decoder.decode();
            }
        }
    }

    /**
     * Only the checksum field of the decoded reply is returned; errors are not mapped to other
     * exception types.
     */
    public static JdoFileChecksumResult getFileChecksum(JindoNativeSystem fileSystem,
                                                        JdoGetFileChecksumRequest request)
            throws IOException, JdoException {
        try (JdoGetFileChecksumRequestEncoder encoder = new JdoGetFileChecksumRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.getFileChecksum(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoGetFileChecksumReplyDecoder decoder = new JdoGetFileChecksumReplyDecoder(result)) {
                return decoder.decode().getChecksum();
            }
        }
    }

    /**
     * Has no reply decoder. The native result is checked by calling its get method, and since the
     * method returns void, whatever get yields is discarded, so only an exception from it reports
     * failure.
     */
    public static void setMeta(JindoNativeSystem fileSystem,
                               JdoSetMetaRequest request)
            throws IOException, JdoException {
        try (JdoSetMetaRequestEncoder encoder = new JdoSetMetaRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.setMeta(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            result.get();
        }
    }

    /**
     * The reply's ret is returned as the raw string from the native side, not parsed into a
     * boolean as in mkdir or truncate.
     */
    public static String dumpMetrics(JindoNativeSystem fileSystem,
                                     JdoDumpMetricsRequest request)
            throws IOException, JdoException {
        try (JdoDumpMetricsRequestEncoder encoder = new JdoDumpMetricsRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.dumpMetrics(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoDumpMetricsReplyDecoder decoder = new JdoDumpMetricsReplyDecoder(result)) {
                JdoDumpMetricsReply reply = decoder.decode();
                return reply.getRet();
            }
        }
    }

    /**
     * The result follows the same parseBoolean rule as mkdir, so only a ret of "true" in any
     * letter case gives true, and native errors propagate.
     */
    public static boolean truncate(JindoNativeSystem fileSystem,
                                   JdoTruncateFileRequest request)
            throws IOException, JdoException {
        try (JdoTruncateFileRequestEncoder encoder = new JdoTruncateFileRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = fileSystem.truncate(buffer);
            if (result != null) {
                request.setTraceID(result.getTraceID());
            }

            try (JdoTruncateFileReplyDecoder decoder = new JdoTruncateFileReplyDecoder(result)) {
                JdoTruncateFileReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        }
    }

}
