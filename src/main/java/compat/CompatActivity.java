package compat;

import android.app.Activity;

import update.ActionBarBase;

/** Activity with one compat delegate that carries its action bar. */
public class CompatActivity extends Activity {
  private final CompatDelegateImpl delegate = new CompatDelegateImpl(this);

  public CompatDelegateImpl getCompatDelegate() {
    return delegate;
  }

  /** The window's action bar, or the one installed on the delegate. */
  public ActionBarBase getBar() {
    delegate.initActionBar();
    return delegate.actionBar;
  }
}
