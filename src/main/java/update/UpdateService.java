/*
 * Holds the update connector, which is null when the Play Store is not installed, and the logger
 * whose prefix starts each update log line.
 */
package update;

import android.content.Context;
import core.PlayLogger;
import core.UpdateConnector;
import service.ServiceConnector;

public class UpdateService {
  public static PlayLogger logger = new PlayLogger("AppUpdateService");
  public final UpdateConnector connector;

  public UpdateService(Context context) {
    connector = ServiceConnector.storeInstalled(context) ? new UpdateConnector(context) : null;
  }
}
