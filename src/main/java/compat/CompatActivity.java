/*
 * Gives the activity one CompatDelegateImpl for its whole life. getBar builds the delegate's
 * action bar on first call and returns null when the window has none.
 */
package compat;

import android.app.Activity;
import update.ActionBarBase;

public class CompatActivity extends Activity {
  private final CompatDelegateImpl delegate = new CompatDelegateImpl(this);

  public CompatDelegateImpl getCompatDelegate() {
    return delegate;
  }

  public ActionBarBase getBar() {
    delegate.initActionBar();
    return delegate.actionBar;
  }
}
