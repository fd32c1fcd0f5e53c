/*
 * Reports failed dist jobs as alert events to a CMS HTTP endpoint. init loads credentials, region,
 * token and level, first from a readable cmsConfig.properties in the working directory and
 * otherwise from environment variables. onJobSubmit records the job descriptor and start time.
 * onJobComplete skips successful jobs; for others it builds a JSON message of time range, counters
 * and error text, wraps it in an alert and posts it with Basic authentication. Calls must go init,
 * then onJobSubmit, then onJobComplete, since each reads state the earlier ones set, and posting
 * errors are logged rather than thrown.
 */
package com.aliyun.jindodata.distjob.job;

import com.aliyun.jindodata.shade.alibaba_fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Posts an alert event to CMS when a dist job completes with an error.
 */
public class DistJobCmsCallback implements DistJobCallback {
  private static final Logger LOG = LoggerFactory.getLogger(DistJobCmsCallback.class);
  /**
   * Filled by init and read only in onJobComplete, to build the URL and the Authorization header.
   */
  private String region;
  private String accessKeyId;
  private String accessSecret;
  private String cmsToken;
  private String cmsLevel;
  /**
   * Set by onJobSubmit; onJobComplete reads its job id for the alert title, so submit must be
   * called first.
   */
  private DistJobDescriptor jobDescriptor;
  /**
   * Wall-clock milliseconds at submit, the start of the JobTime range; it stays 0, the epoch, if
   * onJobSubmit is never called.
   */
  private long jobStartTime;

  /**
   * A null or empty region selects a fixed default host; otherwise the region text is spliced into
   * the host name as is.
   */
  private static String buildEndPoint(String region) {
    if (region == null || region.length() == 0) {
      return "https://pre-metrichub-cms.aliyuncs.com";
    }
    return "https://metrichub-cms-" + region + ".aliyuncs.com";
  }

  /**
   * Token and level are appended without URL encoding, so they reach the query string exactly as
   * configured.
   */
  private static String buildUrl(String endpoint, String token, String level) {
    return endpoint + "/event/notify?token=" + token + "&level=" + level;
  }

  /**
   * Encodes id:secret as UTF-8 bytes in Base64 and prefixes "Basic " for HTTP Basic
   * authentication; if the encoding throws, the error is logged and null is returned.
   */
  private static String buildCredential(String accessKeyId, String accessSecret) {
    String encodedCredential = null;
    try {
      encodedCredential = Base64.getEncoder().encodeToString((accessKeyId + ':' + accessSecret).getBytes("UTF-8"));
      return "Basic " + encodedCredential;
    } catch (UnsupportedEncodingException e) {
      LOG.error("buildAuthentication failed " + e.getMessage(), e);
    }
    return encodedCredential;
  }

  /**
   * The message argument is already a JSON string, so it is nested as escaped text rather than as
   * an object.
   */
  private static String buildAlert(String ruleName, String title, String message) {
    JSONObject obj = new JSONObject();
    obj.put("ruleName", ruleName);
    obj.put("title", title);
    obj.put("message", message);
    return obj.toString();
  }

  /**
   * Every failing step logs and returns, so a failed alert never raises an exception into the job
   * callback.
   */
  private static void postCMSAlert(String urlStr, String params, String authentication) {
    URL url = null;
    try {
      url = new URL(urlStr);
    } catch (MalformedURLException e) {
      LOG.error("url invalid " + e.getMessage(), e);
      return;
    }

    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) url.openConnection();
    } catch (IOException e) {
      LOG.error("openConnection invalid " + e.getMessage(), e);
      return;
    }

    try {
      connection.setRequestMethod("POST");
    } catch (ProtocolException e) {
      LOG.error("Failed to post request" + e.getMessage(), e);
      return;
    }
    // Output must be enabled before getOutputStream, or the connection will not accept a request
    // body.
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Authorization", authentication);
    DataOutputStream dataOutputStream = null;
    try {
      dataOutputStream = new DataOutputStream(connection.getOutputStream());
      byte[] payload = params.getBytes("utf-8");
      dataOutputStream.write(payload);
      dataOutputStream.flush();
      dataOutputStream.close();
    } catch (IOException e) {
      LOG.error("Failed to write to connection " + e.getMessage(), e);
      return;
    }

    LOG.info("Alert content:\n{}", params);

    InputStream content = null;
    String line = null;
    try {
      // HttpURLConnection throws here for an HTTP error status, so a rejected alert is logged and
      // the method returns.
      content = connection.getInputStream();
    } catch (IOException e) {
      LOG.error("Failed to read from connection" + e.getMessage(), e);
      return;
    }
    // Decodes the response with the platform default charset; it is only logged, line by line.
    BufferedReader in = new BufferedReader(new InputStreamReader(content));
    try {
      while (true) {
        try {
          if (!((line = in.readLine()) != null)) {
            break;
          }
          LOG.info("Alert Response:{}", line);
        } catch (IOException e) {
          LOG.error("Failed to read from CMS response " + e.getMessage(), e);
          return;
        }
      }
    } finally {
      // Runs both when the loop ends and when a read error returns, so the stream is closed and
      // the connection released either way.
      try {
        in.close();
      } catch (IOException e) {
        LOG.error("Failed to close CMS response " + e.getMessage(), e);
      }
      connection.disconnect();
    }
    // Reached only after the whole response has been read.
    LOG.info("postCMSAlert successful.");
  }

  /**
   * Must run before onJobComplete, or the endpoint, token and credential are built from null
   * fields.
   */
  public void init() {
    File propertiesFile = new File("cmsConfig.properties");
    // priority read from properties file
    if (propertiesFile.exists() && propertiesFile.canRead()) {
      Properties prop = new Properties();
      try (FileInputStream fis = new FileInputStream(propertiesFile)) {
        prop.load(fis);
      } catch (IOException e) {
        LOG.error("read properties file failed " + e.getMessage(), e);
        // On a read error the fields stay unset and environment variables are not tried.
        return;
      }
      // getProperty returns null for a missing key, so trim throws NullPointerException, which
      // init does not catch; only cmsLevel has a default.
      accessKeyId = prop.getProperty("cmsAccessKeyId").trim();
      accessSecret = prop.getProperty("cmsAccessSecret").trim();
      region = prop.getProperty("cmsRegion").trim();
      cmsToken = prop.getProperty("cmsToken").trim();
      cmsLevel = prop.getProperty("cmsLevel", "WARN").trim();
    } // read from environment variable
    else {
      try {
        // System.getenv returns null for an unset variable, so trim throws; the catch logs which
        // variable is missing and rethrows.
        accessKeyId = System.getenv("cmsAccessKeyId").trim();
      } catch (Exception e) {
        LOG.error("env cmsAccessKeyId not found");
        throw e;
      }
      try {
        accessSecret = System.getenv("cmsAccessSecret").trim();
      } catch (Exception e) {
        LOG.error("env cmsAccessSecret not found");
        throw e;
      }
      try {
        region = System.getenv("cmsRegion").trim();
      } catch (Exception e) {
        LOG.error("env cmsRegion not found");
        throw e;
      }
      try {
        cmsToken = System.getenv("cmsToken").trim();
      } catch (Exception e) {
        LOG.error("env cmsToken not found");
        throw e;
      }
      try {
        // cmsLevel alone is optional: when unset, WARN is used, the same default as the properties
        // file.
        cmsLevel = System.getenv("cmsLevel").trim();
      } catch (Exception e) {
        LOG.warn("env cmsLevel not found");
        cmsLevel = "WARN";
      }
    }
  }

  @Override
  public void onJobSubmit(DistJobDescriptor distJob) {
    jobDescriptor = distJob;
    jobStartTime = System.currentTimeMillis();
  }

  /**
   * Progress is ignored; alerts depend only on the final result.
   */
  @Override
  public void onJobProgress(DistJobDescriptor distJob, float progress) {
  }

  @Override
  public void onJobComplete(DistJobResult jobResult) {
    // Error code 0 means success and sends nothing; any other code produces an alert.
    if (jobResult.getErrorCode() == 0) {
      LOG.info("no need to upload event");
      return;
    }
    JSONObject jsonObject = new JSONObject();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // Uses the JVM default time zone; a job submitted at 10:00:00 and finishing at 10:05:30 gives
    // each date followed by those times, joined by "~".
    jsonObject.put("JobTime", dateFormat.format(new Date(jobStartTime)) + "~" + dateFormat.format(new Date()));
    JSONObject counterObject = new JSONObject();
    for (Map.Entry<String, Long> counter : jobResult.getCounters().entrySet()) {
      // Counter values are stored as strings, e.g. 42L becomes "42".
      counterObject.put(counter.getKey(), counter.getValue().toString());
    }
    jsonObject.put("Counter", counterObject);
    jsonObject.put("errorMsg", jobResult.getErrorMsg());
    String endpoint = buildEndPoint(region);
    String url = buildUrl(endpoint, cmsToken, cmsLevel);
    String authentication = buildCredential(accessKeyId, accessSecret);
    String title = "DistJob " + jobDescriptor.getJobId() + " finished";
    String rule = "DistJobCounter";
    String alertContent = buildAlert(rule, title, jsonObject.toString());
    // Synchronous, so the thread completing the job waits for the HTTP round trip.
    postCMSAlert(url, alertContent, authentication);
  }
}
