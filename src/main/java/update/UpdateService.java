package update;

import android.content.Context;

import core.PlayLogger;
import core.UpdateConnector;

import service.ServiceConnector;

/** The Play Store's update service; no connector without the Play Store app. */
public class UpdateService {
  public static PlayLogger logger = new PlayLogger("AppUpdateService");
  public final UpdateConnector connector;

  public UpdateService(Context context) {
    connector = ServiceConnector.storeInstalled(context) ? new UpdateConnector(context) : null;
  }
}
