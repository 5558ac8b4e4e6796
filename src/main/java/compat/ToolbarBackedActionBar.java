package compat;

import androidx.appcompat.widget.Toolbar;
import update.ActionBarBase;

/** A Toolbar as the action bar; it carries its menu. */
public class ToolbarBackedActionBar extends ActionBarBase {
  public final Toolbar menuCallback;

  public ToolbarBackedActionBar(Toolbar toolbar, CharSequence title,
      CompatDelegateImpl.WindowCallback windowCallback) {
    menuCallback = toolbar;
    toolbar.setTitle(title);
  }
}
