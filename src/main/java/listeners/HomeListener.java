package listeners;

import android.content.IntentSender;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.HomeActivity;
import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.R;

import review.ReviewClient;
import review.ReviewDetails;
import tasks.CompleteListener;
import tasks.PendingResult;

/** The home screen's toolbar menu, and the end of its review request. */
public class HomeListener implements Toolbar.OnMenuItemClickListener, CompleteListener {
  private final HomeActivity activity;

  public HomeListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() != R.id.refresh) {
      return false;
    }
    activity.retry(null);
    return true;
  }

  /** Keeps the review info and launches the review flow from it. */
  @Override
  public void onComplete(PendingResult result) {
    if (!result.isSuccessful()) {
      return;
    }
    ReviewDetails details = (ReviewDetails) result.getResult();
    activity.appUpdateManager = details;
    try {
      activity.startIntentSender(details.pendingIntent.getIntentSender(), null, 0, 0, 0);
    } catch (IntentSender.SendIntentException e) {
      ReviewClient.logger.error("launchReviewFlow: %s", e);
    }
  }
}
