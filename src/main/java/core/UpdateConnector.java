/*
 * A ServiceConnector preset for the Play Store's app-update binder, with the action to bind, the
 * interface token each call writes, and the update logger.
 */
package core;

import android.content.Context;
import service.ServiceConnector;
import update.UpdateService;

public class UpdateConnector extends ServiceConnector {
  public UpdateConnector(Context context) {
    super(context, "com.google.android.play.core.install.BIND_UPDATE_SERVICE",
        "com.google.android.play.core.appupdate.protocol.IAppUpdateService", UpdateService.logger);
  }
}
