package update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

/** Starts the immediate update flow that an update info Bundle carries. */
public class UpdateManager {
  public static final String AVAILABILITY = "update.availability";
  public static final String UPDATE_INTENT = "blocking.intent";
  public static final int UPDATE_AVAILABLE = 2;
  public final Context context;
  public final UpdateService service;

  public UpdateManager(Context context) {
    this.context = context;
    this.service = new UpdateService(context);
  }

  public void startUpdateFlowForResult(Bundle info, Activity activity, int requestCode) {
    PendingIntent intent = info.getParcelable(UPDATE_INTENT);
    try {
      activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
    } catch (IntentSender.SendIntentException e) {
      UpdateService.logger.error("startUpdateFlowForResult: %s", e);
    }
  }
}
