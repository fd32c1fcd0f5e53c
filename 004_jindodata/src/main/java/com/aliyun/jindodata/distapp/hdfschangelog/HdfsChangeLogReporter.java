/*
 * Heartbeats this host to the migrate service and turns audit collection on when the service says
 * so. start() first looks for the .lastBatchTime file under the per-host OSS directory and counts
 * collection as started if it exists. It then runs a daemon thread that calls heartbeat() every 5
 * seconds. Each round tries the configured addresses in order until one answers successfully, then
 * reads its comma-separated key:value body. On startMigrate:true it writes the current time to
 * .lastBatchTime and sets the volatile collectionStarted flag, which waitForCollectionStart polls.
 * In mock mode the HTTP call is replaced by a reply built from mockMigrateStart.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.google.common.annotations.VisibleForTesting;
import org.apache.hadoop.net.NetUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class HdfsChangeLogReporter {
    private static final Log LOG = LogFactory.getLog(HdfsChangeLogReporter.class);
    // Configuration
    private Configuration conf;
    private String[] mnsAddresses;
    private String host;
    private Path ossBasePath;

    private FileSystem fs;
    private Path lastBatchTimeFile;
    /**
     * It is volatile because the heartbeat thread writes it while the agent thread polls it in
     * waitForCollectionStart.
     */
    private volatile boolean collectionStarted = false;
    // heartbeat thread
    Thread thread = null;

    // Mock variables
    boolean mockHeartbeat = false;
    /**
     * Set only by notifyMigrateStart and read only when mockHeartbeat is true.
     */
    boolean mockMigrateStart = false;

    public HdfsChangeLogReporter(Configuration conf) throws IOException {
        this.conf = conf;
        // Get mns address
        String mnsAddressStr = conf.get(HdfsChangeLogConfigKey.MIGRATE_SERVICE_ADDRESS);
        if (StringUtils.isEmpty(mnsAddressStr)) {
            throw new IOException("Mns address is not configured");
        }
        // For example, "host1,host2" gives two addresses, tried in that order each round.
        mnsAddresses = mnsAddressStr.split(",");
        host = NetUtils.getLocalHostname();
        // init job context info
        String ossPath = conf.get(HdfsChangeLogConfigKey.OSS_PATH_KEY);
        ossBasePath = new Path(ossPath, host);
        fs = ossBasePath.getFileSystem(conf);
        mockHeartbeat = conf.getBoolean(HdfsChangeLogConfigKey.REPORTER_MOCK_HEARTBEAT, false);
    }

    /**
     * Must run before the first heartbeat, because it sets lastBatchTimeFile, which
     * startCollection writes to.
     */
    public void start() throws IOException {
        lastBatchTimeFile = new Path(ossBasePath, HdfsChangeLogConstancts.LAST_BATCH_TIME_FILE);
        if (fs.exists(lastBatchTimeFile)) {
            LOG.info("Audit collection has already started");
            collectionStarted = true;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                LOG.info("Starting heartbeat to mns");
                // A failed round is logged and retried after the 5 s sleep; only an interrupt
                // during the sleep ends the thread.
                while (true) {
                    try {
                        heartbeat();
                    } catch (IOException e) {
                        LOG.warn("Execute one heartbeat round failed: " + e.getMessage());
                    }
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        };
        thread = new Thread(r);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Polls every 5 s. It returns true once the flag is set, or returns the current value, false,
     * if interrupted.
     */
    public boolean waitForCollectionStart() {
        while(!collectionStarted) {
            try {
                LOG.debug("Collection not started, wait and check");
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                break;
            }
        }
        return collectionStarted;
    }

    private void heartbeat() throws IOException {
        String heartbeatResponse = null;
        if (!mockHeartbeat) {
            // Heartbeat information, like agent information, status, etc
            for (String mnsAddress : mnsAddresses) {
                LOG.debug("Try sending heartbeat to mns " + mnsAddress);
                OkHttpClient client = new OkHttpClient();
                HttpUrl.Builder urlBuilder = HttpUrl.parse("http://" + mnsAddress + "/jindo/auditagent").newBuilder();
                urlBuilder.addQueryParameter("host", host);
                urlBuilder.addQueryParameter("started", Boolean.toString(collectionStarted));
                String url = urlBuilder.build().toString();
                LOG.debug("Try sending heartbeat url " + url);
                Request request = new Request.Builder().url(url).build();
                Response response;
                try {
                    response = client.newCall(request).execute();
                } catch (IOException e) {
                    LOG.warn("Failed to send heartbeat to mns " + mnsAddress + ": " + e.getMessage());
                    // A connection error moves on to the next address.
                    continue;
                }
                // The first success keeps the body and stops trying addresses. A non-success
                // status closes the body and tries the next one.
                if (response.isSuccessful()) {
                    heartbeatResponse = response.body().string();
                    break;
                } else {
                    response.body().close();
                }
            }

        } else {
            heartbeatResponse = mockHeartbeatResponse();
        }
        // Heartbeat commands
        if (heartbeatResponse == null) {
            // Thrown only when no address answered with success; the heartbeat thread catches it.
            throw new IOException("Failed to hearbeat to all mns");
        }
        // For a body "startMigrate:true,x:y", the first field sets the command and "x:y" is
        // ignored. Fields that do not split into exactly two parts are skipped.
        // Boolean.parseBoolean treats anything other than "true" (any case) as false.
        String[] fields = heartbeatResponse.split(",");
        for (String field : fields) {
            LOG.debug("Process response field " + field);
            String[] kv = field.split(":");
            if (kv.length != 2) {
                continue;
            }
            if (kv[0].equals("startMigrate")) {
                boolean startMigrate = Boolean.parseBoolean(kv[1]);
                LOG.debug("Process start migrate: " + startMigrate);
                // Only the first true has an effect. After collection starts, later commands are
                // ignored, and false never turns collection off.
                if (!collectionStarted && startMigrate) {
                    startCollection();
                }
            }
        }
    }

    private String mockHeartbeatResponse() {
        String heartbeatResponse;
        heartbeatResponse = "startMigrate:" + Boolean.toString(mockMigrateStart);
        return heartbeatResponse;
    }

    private void startCollection() throws IOException {
        LOG.info("Receive start collection command from mns");
        long currentTime = new Date().getTime();
        // The timestamp is written before the flag is set, so the uploader, which starts only
        // after the flag, finds .lastBatchTime present.
        AuditTimestampRecorder recorder = new AuditTimestampRecorder(fs, lastBatchTimeFile);
        recorder.write(currentTime);
        collectionStarted = true;
    }

    @VisibleForTesting
    public void notifyMigrateStart() {
        LOG.info("Mock migrate start");
        mockMigrateStart = true;
    }

    @VisibleForTesting
    public boolean getCollectionStarted() {
        return collectionStarted;
    }
}
