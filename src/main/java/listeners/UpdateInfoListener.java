/*
 * On a successful update-info request, checks the returned Bundle and starts the update flow only
 * for availability 2. It passes request code 1234, which HomeActivity's onActivityResult receives
 * back.
 */
package listeners;

import android.os.Bundle;
import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.HomeActivity;
import tasks.PendingResult;
import update.UpdateManager;

public class UpdateInfoListener implements PendingResult.SuccessListener {
  private final HomeActivity activity;
  private final UpdateManager manager;

  public UpdateInfoListener(HomeActivity activity, UpdateManager manager) {
    this.activity = activity;
    this.manager = manager;
  }

  @Override
  public void onSuccess(Object result) {
    // Casts the result to the Bundle the service returned; a missing availability key reads as 0,
    // so no flow starts.
    Bundle info = (Bundle) result;
    if (info.getInt("update.availability") == 2) { // update available
      manager.startUpdateFlowForResult(info, activity, 1234);
    }
  }
}
