/*
 * Wraps the PendingIntent found under confirmation_intent in the review service's reply.
 */
package review;

import android.app.PendingIntent;

public class ReviewDetails {
  public final PendingIntent pendingIntent;

  public ReviewDetails(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }
}
