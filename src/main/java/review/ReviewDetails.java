package review;

import android.app.PendingIntent;

/** The review info: the PendingIntent of the review dialog. */
public class ReviewDetails {
  public static final String INTENT = "confirmation_intent";
  public final PendingIntent pendingIntent;

  public ReviewDetails(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }
}
