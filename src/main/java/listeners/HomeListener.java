/*
 * Handles two events for HomeActivity. The toolbar's refresh item calls the activity's retry, and
 * a finished review request stores the returned ReviewDetails on the activity and launches its
 * pending intent.
 */
package listeners;

import android.content.IntentSender;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.HomeActivity;
import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.R;
import review.ReviewClient;
import review.ReviewDetails;
import tasks.PendingResult;

public class HomeListener implements Toolbar.OnMenuItemClickListener, PendingResult.CompleteListener {
  private final HomeActivity activity;

  public HomeListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Returning false for any other item reports it as unhandled, as the Toolbar listener contract
    // expects.
    if (item.getItemId() != R.id.refresh) {
      return false;
    }
    activity.retry(null);
    return true;
  }

  @Override
  public void onComplete(PendingResult result) {
    // A failed result is ignored: reviewDetails keeps its old value and nothing is launched.
    if (result.isSuccessful()) {
      activity.reviewDetails = (ReviewDetails) result.getResult();
      try {
        // A null fill-in intent and zero flags send the PendingIntent as the service built it; a
        // failure to send is only logged.
        activity.startIntentSender(activity.reviewDetails.pendingIntent.getIntentSender(), null, 0, 0, 0);
      } catch (IntentSender.SendIntentException e) {
        ReviewClient.logger.error("launchReviewFlow: %s", e);
      }
    }
  }
}
