/*
 * Entry point that configures logging under the request's log directory, submits the request to a
 * TableStorageService, waits for the result and wraps it as a SetStoragePolicyResponse. setPolicy
 * calls setPolicySDK and turns its broad Exception into IOException, IllegalArgumentException or
 * RuntimeException.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperationUtils;

import java.io.IOException;

import org.apache.hadoop.hive.ql.metadata.HiveException;

public class SetStoragePolicyMain {

  /**
   * Hive, class-loading and interruption failures become IllegalArgumentException that keeps only
   * the original message. Any other exception except IOException is wrapped in a RuntimeException.
   */
  public static SetStoragePolicyResponse setPolicy(final AbstractSetStoragePolicyRequest request)
          throws IOException {
    try {
      return setPolicySDK(request);
    } catch (IOException ie) {
      throw ie;
    } catch (HiveException he) {
      throw new IllegalArgumentException("Failed by HiveException with reason: " + he.getMessage());
    } catch (ClassNotFoundException cnf) {
      throw new IllegalArgumentException("Failed by ClassNotFoundException with reason: "
              + cnf.getMessage());
    } catch (InterruptedException ie) {
      throw new IllegalArgumentException("Failed by InterruptedException with reason: "
              + ie.getMessage());
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static SetStoragePolicyResponse setPolicySDK(final AbstractSetStoragePolicyRequest request)
          throws Exception {
    TableOperationUtils.configureLogging(request.getLogDir(), SetStoragePolicyMain.class);

    TableStorageService service = new TableStorageService();
    // The request must actually be a TableStorageRequest. Any other implementation of the
    // interface fails here with ClassCastException, which setPolicy then wraps in a
    // RuntimeException.
    service.submit((TableStorageRequest) request);
    TableStorageResponse response = service.waitFor();
    return new SetStoragePolicyResponse(response);
  }
}
