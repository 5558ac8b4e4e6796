/*
 * Prints the home screen as it opens from the launcher intent, with the Play Store binder
 * installed: first the toolbar's title, then the label of every button beside it.
 */
package com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import com.android.vending.PlayStoreServices;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start: opens the app as the launcher would and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() {
    Application app = RuntimeEnvironment.getApplication();
    PlayStoreServices.install(app);
    // Passes the package's launcher intent to HomeActivity, so the activity starts with the intent
    // a launcher would send.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Toolbar toolbar = Robolectric.buildActivity(HomeActivity.class, intent).setup().get().findViewById(R.id.toolbar);
    System.out.println("Toolbar: " + toolbar.getTitle());
    ViewGroup screen = (ViewGroup) toolbar.getParent();
    // Starts at 1 to skip the toolbar at index 0; each later child is cast to Button.
    for (int i = 1; i < screen.getChildCount(); i++) {
      System.out.println("Button: " + ((Button) screen.getChildAt(i)).getText());
    }
  }
}
