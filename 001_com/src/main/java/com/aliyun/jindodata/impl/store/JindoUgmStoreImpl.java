/*
 * Manages user-to-groups mappings through coreContext.nativeSystem: adding one mapping, adding a
 * batch, listing mappings page by page, and deleting the mapping for a user. Each method fills a
 * request object, encodes it to a ByteBuffer with the matching encoder and passes the buffer to
 * the native system. The add and delete calls only wait on the result with get() and turn a
 * JdoException into an IOException with a fixed message. The list call decodes the native result
 * and returns the mapping list from the reply. No request here involves a path or extra options.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAddUserGroupsMappingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAddUserGroupsMappingsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDeleteProxyUserRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileUserGroupsMapping;
import com.aliyun.jindodata.api.spec.protos.JdoFileUserGroupsMappingList;
import com.aliyun.jindodata.api.spec.protos.JdoListUserGroupsMappingsReply;
import com.aliyun.jindodata.api.spec.protos.JdoListUserGroupsMappingsRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAddUserGroupsMappingRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAddUserGroupsMappingsRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDeleteProxyUserRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListUserGroupsMappingsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListUserGroupsMappingsRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoUgmStore;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoUgmStoreImpl extends JindoStoreImplBase implements JindoUgmStore {
    public JindoUgmStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public void addUserGroupsMapping(JdoFileUserGroupsMapping userGroupsMapping) throws IOException {
        // Only a null mapping is refused here; the user and group fields inside it are sent
        // without any check.
        if (userGroupsMapping == null) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoAddUserGroupsMappingRequest request = new JdoAddUserGroupsMappingRequest();
        request.setUserGroupsMapping(userGroupsMapping);
        try (JdoAddUserGroupsMappingRequestEncoder encoder = new JdoAddUserGroupsMappingRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.addUserGroupsMapping(buffer).get();
        } catch (JdoException e) {
            throw new IOException("Add user groups mapping failed", e);
        }
    }

    @Override
    public void addUserGroupsMappings(JdoFileUserGroupsMappingList userGroupsMappings) throws IOException {
        // A batch must hold at least one mapping. A list whose array has zero entries fails here
        // with IllegalArgumentException and never reaches the native addUserGroupsMappings call.
        if (userGroupsMappings == null || userGroupsMappings.getUserGroupsMappings().length == 0) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoAddUserGroupsMappingsRequest request = new JdoAddUserGroupsMappingsRequest();
        request.setUserGroupsMappingList(userGroupsMappings);
        try (JdoAddUserGroupsMappingsRequestEncoder encoder = new JdoAddUserGroupsMappingsRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // The catch covers both encode() and get(), so either failure surfaces as
            // IOException("Add user groups mappings failed") with the JdoException as cause.
            coreContext.nativeSystem.addUserGroupsMappings(buffer).get();
        } catch (JdoException e) {
            throw new IOException("Add user groups mappings failed", e);
        }
    }

    /**
     * Has no input checks: maxKeys of zero or below and a null marker are set on the request
     * unchanged, and the list returned is whatever the decoded reply holds.
     */
    @Override
    public JdoFileUserGroupsMappingList listUserGroupsMappings(long maxKeys, String marker) throws IOException {
        JdoListUserGroupsMappingsRequest request = new JdoListUserGroupsMappingsRequest();
        request.setMarker(marker);
        request.setMaxKeys(maxKeys);
        try (JdoListUserGroupsMappingsRequestEncoder encoder = new JdoListUserGroupsMappingsRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.listUserGroupsMappings(buffer);
            // The decoder is nested so it closes before the encoder; a JdoException from building
            // it or decoding becomes an IOException that keeps it as cause but has no message.
            try (JdoListUserGroupsMappingsReplyDecoder decoder = new JdoListUserGroupsMappingsReplyDecoder(result)) {
                JdoListUserGroupsMappingsReply reply = decoder.decode();
                return reply.getUserGroupsMappingList();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public void deleteUserGroupsMapping(String user) throws IOException {
        // An empty user name is refused with IllegalArgumentException before any request is built.
        if (StringUtils.isEmpty(user)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // Deletion is sent as a proxy-user delete request, with the user name set as the proxy
        // user, and goes to the native deleteUserGroupsMapping call.
        JdoDeleteProxyUserRequest request = new JdoDeleteProxyUserRequest();
        request.setProxyUser(user);
        try (JdoDeleteProxyUserRequestEncoder encoder = new JdoDeleteProxyUserRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // As with the add calls, success means get() returned; a failure becomes
            // IOException("Delete user groups mapping failed").
            coreContext.nativeSystem.deleteUserGroupsMapping(buffer).get();
        } catch (JdoException e) {
            throw new IOException("Delete user groups mapping failed", e);
        }
    }
}
