package compat;

import androidx.appcompat.widget.Toolbar;

import update.ActionBarBase;

/** A Toolbar that stands as the action bar; the toolbar carries its own menu. */
public class ToolbarBackedActionBar extends ActionBarBase {
  public final Toolbar menuCallback;

  public ToolbarBackedActionBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
    menuCallback = toolbar;
    toolbar.setTitle(title);
  }
}
