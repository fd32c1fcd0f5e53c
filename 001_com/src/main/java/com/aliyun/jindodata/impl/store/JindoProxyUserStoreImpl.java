/*
 * Manages proxy-user entries through the native layer: adding a single user, adding a list,
 * listing a page, and deleting one by name. Each method fills a request object, encodes it to a
 * ByteBuffer and passes it to the matching coreContext.nativeSystem call. The add and delete
 * methods only wait on result.get() to surface failure, while listing decodes a reply. In every
 * case a JdoException is turned into an IOException that keeps the original as cause.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAddProxyUserRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAddProxyUsersRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDeleteProxyUserRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListProxyUsersReply;
import com.aliyun.jindodata.api.spec.protos.JdoListProxyUsersRequest;
import com.aliyun.jindodata.api.spec.protos.JdoProxyUser;
import com.aliyun.jindodata.api.spec.protos.JdoProxyUserList;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAddProxyUserRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAddProxyUsersRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDeleteProxyUserRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListProxyUsersReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListProxyUsersRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoProxyUserStore;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stateless apart from the coreContext inherited from JindoStoreImplBase, which supplies the
 * native system used by every method.
 */
public class JindoProxyUserStoreImpl extends JindoStoreImplBase implements JindoProxyUserStore {
    public JindoProxyUserStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public void addProxyUser(JdoProxyUser proxyUser) throws IOException{
        // Only a null user is rejected here; the fields inside the user object are not checked
        // before encoding.
        if (proxyUser == null) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoAddProxyUserRequest req = new JdoAddProxyUserRequest();
        req.setProxyUser(proxyUser);
        
        try {
            try (JdoAddProxyUserRequestEncoder encoder = new JdoAddProxyUserRequestEncoder(req)) {
                ByteBuffer buffer = encoder.encode().getEncodeBuffer();
                JdoNativeResult result = coreContext.nativeSystem.addProxyUser(buffer);
                // The result value is ignored; get() is called only so a native failure is raised
                // as JdoException.
                result.get();
            }
        } catch (JdoException e) {
            throw new IOException("Add proxy user failed", e);
        }
    }
    
    @Override
    public void addProxyUsers(JdoProxyUserList prUserList) throws IOException {
        // Both the list and its inner user collection must be non-null, but an empty collection
        // passes this check and is sent to the native side.
        if (prUserList == null || prUserList.getProxyUsers() == null) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoAddProxyUsersRequest req = new JdoAddProxyUsersRequest();
        req.setProxyUserList(prUserList);
        
        try {
            try (JdoAddProxyUsersRequestEncoder encoder = new JdoAddProxyUsersRequestEncoder(req)) {
                ByteBuffer buffer = encoder.encode().getEncodeBuffer();
                JdoNativeResult result = coreContext.nativeSystem.addProxyUsers(buffer);
                result.get();
            }
        } catch (JdoException e) {
            // The outer try covers encoding as well as the native call, so any JdoException there
            // carries this message.
            throw new IOException("Add proxy users failed", e);
        }
    }

    @Override
    public JdoProxyUserList listProxyUsers(long maxKeys, String marker) throws IOException {
        // No argument checks: maxKeys and marker go to the native side exactly as given.
        JdoListProxyUsersRequest req = new JdoListProxyUsersRequest();
        req.setMaxKeys(maxKeys);
        req.setMarker(marker);

        try (JdoListProxyUsersRequestEncoder encoder = new JdoListProxyUsersRequestEncoder(req)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.listProxyUsers(buffer);
            try (JdoListProxyUsersReplyDecoder decoder = new JdoListProxyUsersReplyDecoder(nativeResult)) {
                JdoListProxyUsersReply reply = decoder.decode();
                // Only the user list is returned from the reply; other reply fields are not passed
                // back to the caller.
                return reply.getProxyUserList();
            } catch (JdoException e) {
                // Unlike the add and delete paths, the wrapper here carries no message of its own,
                // only the cause.
                throw new IOException(e);
            }
        }
    }

    @Override
    public void deleteProxyUser(String proxyUser) throws IOException {
        // Checks the name string itself, so an empty name is rejected before any request is built.
        if (StringUtils.isEmpty(proxyUser)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoDeleteProxyUserRequest req = new JdoDeleteProxyUserRequest();
        req.setProxyUser(proxyUser);

        try {
            try (JdoDeleteProxyUserRequestEncoder encoder = new JdoDeleteProxyUserRequestEncoder(req)) {
                ByteBuffer buffer = encoder.encode().getEncodeBuffer();
                JdoNativeResult result = coreContext.nativeSystem.deleteProxyUser(buffer);
                result.get();
            }
        } catch (JdoException e) {
            throw new IOException("Delete proxy user failed", e);
        }
    }
}
