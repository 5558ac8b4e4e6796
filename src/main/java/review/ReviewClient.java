/*
 * Holds what each review request needs: the app's package name, sent with every call, and a
 * connector to the Play Store's in-app review service. The connector is null when the Play Store
 * package is not installed.
 */
package review;

import android.content.Context;
import core.PlayLogger;
import service.ServiceConnector;

public class ReviewClient {
  public static PlayLogger logger = new PlayLogger("ReviewService");
  public final String packageName;
  public final ServiceConnector connector;

  public ReviewClient(Context context) {
    packageName = context.getPackageName();
    connector = ServiceConnector.storeInstalled(context)
        ? new ServiceConnector(context, "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE",
            "com.google.android.play.core.inappreview.protocol.IInAppReviewService", logger)
        : null;
  }
}
