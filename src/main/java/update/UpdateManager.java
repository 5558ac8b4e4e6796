/*
 * The entry point for app updates. It owns an UpdateService for its context and launches the
 * update screen from an info Bundle.
 */
package update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

public class UpdateManager {
  public final Context context;
  public final UpdateService service;

  public UpdateManager(Context context) {
    this.context = context;
    this.service = new UpdateService(context);
  }

  public void startUpdateFlowForResult(Bundle info, Activity activity, int requestCode) {
    // Sends the PendingIntent under blocking.intent for a result, so the outcome returns to the
    // activity's onActivityResult with requestCode; a failed send is only logged.
    PendingIntent intent = info.getParcelable("blocking.intent");
    try {
      activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
    } catch (IntentSender.SendIntentException e) {
      UpdateService.logger.error("startUpdateFlowForResult: %s", e);
    }
  }
}
