package com.android.vending;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import review.ReviewDetails;
import update.UpdateManager;

/**
 * Stand-in for the Play Store app (com.android.vending), which this machine lacks: its update and
 * review services as one Binder. It reads the request (interface token, package name) and answers
 * a Bundle: no update unless a test's own call sets updateAvailable, then also the update screen's
 * PendingIntent; for a review, the review screen's PendingIntent.
 */
public class PlayStoreServices extends Binder {
  public static final String PACKAGE = "com.android.vending";
  /** Only a test sets this. */
  public static boolean updateAvailable;
  private final Context context;

  private PlayStoreServices(Context context) {
    this.context = context;
  }

  /** Installs the Play Store package and registers this Binder for both bind intents. */
  public static void install(Application application) {
    PackageInfo info = new PackageInfo();
    info.packageName = PACKAGE;
    shadowOf(application.getPackageManager()).installPackage(info);
    PlayStoreServices services = new PlayStoreServices(application);
    ComponentName name = new ComponentName(PACKAGE, PlayStoreServices.class.getName());
    for (String action : new String[] {"com.google.android.play.core.install.BIND_UPDATE_SERVICE",
        "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE"}) {
      shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
          new Intent(action).setPackage(PACKAGE), name, services);
    }
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    boolean update = code == 1;
    data.enforceInterface(update
        ? "com.google.android.play.core.appupdate.protocol.IAppUpdateService"
        : "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    String packageName = data.readString();
    Bundle answer = new Bundle();
    if (update) {
      answer.putInt(UpdateManager.AVAILABILITY, updateAvailable ? UpdateManager.UPDATE_AVAILABLE : 1);
      if (updateAvailable) {
        answer.putParcelable(UpdateManager.UPDATE_INTENT, screen("update", packageName));
      }
    } else {
      answer.putParcelable(ReviewDetails.INTENT, screen("review", packageName));
    }
    reply.writeNoException();
    reply.writeBundle(answer);
    return true;
  }

  private PendingIntent screen(String kind, String packageName) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + kind + "?id=" + packageName));
    return PendingIntent.getActivity(context, 0, intent.setPackage(PACKAGE), PendingIntent.FLAG_IMMUTABLE);
  }
}
