package listeners;

import android.os.Bundle;

import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.HomeActivity;

import tasks.SuccessListener;
import update.UpdateManager;

/** Starts the immediate update flow for result 1234 when an update is available. */
public class UpdateInfoListener implements SuccessListener {
  private final HomeActivity activity;
  private final UpdateManager manager;

  public UpdateInfoListener(HomeActivity activity, UpdateManager manager) {
    this.activity = activity;
    this.manager = manager;
  }

  @Override
  public void onSuccess(Object result) {
    Bundle info = (Bundle) result;
    if (info.getInt(UpdateManager.AVAILABILITY) == UpdateManager.UPDATE_AVAILABLE) {
      manager.startUpdateFlowForResult(info, activity, 1234);
    }
  }
}
