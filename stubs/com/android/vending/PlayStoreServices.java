/*
 * Installed through Robolectric, this binder answers both services in process. install registers
 * it for the update and review bind actions, and each transaction returns a Bundle built from
 * updateAvailable and the sent package name.
 */
package com.android.vending;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import org.robolectric.RuntimeEnvironment;

/** Stand-in for the Play Store's update (code 1) and review services: no update unless a test sets one. */
public class PlayStoreServices extends Binder {
  public static boolean updateAvailable;

  public static void install(Application app) {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.android.vending";
    shadowOf(app.getPackageManager()).installPackage(info);
    for (String action : new String[] {"com.google.android.play.core.install.BIND_UPDATE_SERVICE",
        "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE"}) {
      shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setPackage(info.packageName),
          new ComponentName(info.packageName, action), new PlayStoreServices());
    }
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    boolean update = code == 1;
    data.enforceInterface("com.google.android.play.core."
        + (update ? "appupdate.protocol.IAppUpdateService" : "inappreview.protocol.IInAppReviewService"));
    Uri screen = Uri.parse("market://" + (update ? "update" : "review") + "?id=" + data.readString());
    Bundle answer = new Bundle();
    answer.putInt("update.availability", updateAvailable ? 2 : 1);
    if (!update || updateAvailable) {
      answer.putParcelable(update ? "blocking.intent" : "confirmation_intent", PendingIntent.getActivity(
          RuntimeEnvironment.getApplication(), 0, new Intent(Intent.ACTION_VIEW, screen), PendingIntent.FLAG_IMMUTABLE));
    }
    reply.writeNoException();
    reply.writeBundle(answer);
    return true;
  }
}
