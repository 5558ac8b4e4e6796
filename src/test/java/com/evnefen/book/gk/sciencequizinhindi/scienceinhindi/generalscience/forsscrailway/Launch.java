package com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.vending.PlayStoreServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: Robolectric hosts the app; this opens it as the launcher would and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PlayStoreServices.install(app);
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    print(Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView());
  }

  private static void print(View view) {
    if (view instanceof Toolbar) {
      Menu menu = ((Toolbar) view).getMenu();
      System.out.println("Toolbar: " + ((Toolbar) view).getTitle());
      for (int i = 0; i < menu.size(); i++) {
        System.out.println("  menu: " + menu.getItem(i).getTitle());
      }
    } else if (view instanceof TextView) {
      System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
