/*
 * Per-activity state for the compat layer, tied to its host activity. initActionBar wraps the
 * window's framework action bar once, and invalidateMenu asks the host to rebuild its options
 * menu.
 */
package compat;

import android.app.Activity;
import android.view.MenuInflater;
import update.ActionBarBase;

public class CompatDelegateImpl {
  /** actionBarCallback carries the action bar's menu. */
  public static class WindowCallback {
    public Object actionBarCallback;
  }

  public Object host;
  public ActionBarBase actionBar;
  public MenuInflater menuInflater;
  public CharSequence title;
  public final WindowCallback windowCallback = new WindowCallback();

  public CompatDelegateImpl(Activity host) {
    this.host = host;
  }

  public void initActionBar() {
    // Builds the wrapper only when none exists and the window offers a bar; otherwise actionBar
    // stays null and a later call tries again. The casts rely on host still holding the Activity
    // the constructor stored.
    if (actionBar == null && ((Activity) host).getActionBar() != null) {
      actionBar = new DecorActionBar(((Activity) host).getActionBar());
    }
  }

  public void invalidateMenu() {
    ((Activity) host).invalidateOptionsMenu();
  }
}
