package compat;

import android.app.Activity;
import android.view.MenuInflater;

import update.ActionBarBase;

/** Holds the action bar of its host activity. */
public class CompatDelegateImpl {
  public Object host;
  public ActionBarBase actionBar;
  public MenuInflater menuInflater;
  public CharSequence title;
  public final WindowCallback windowCallback = new WindowCallback();

  public CompatDelegateImpl(Activity host) {
    this.host = host;
  }

  /** Wraps the window decor's action bar once, when the host's window has one. */
  public void initActionBar() {
    if (actionBar == null && ((Activity) host).getActionBar() != null) {
      actionBar = new DecorActionBar(((Activity) host).getActionBar());
    }
  }

  public void invalidateMenu() {
    ((Activity) host).invalidateOptionsMenu();
  }
}
