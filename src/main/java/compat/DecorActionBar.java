/*
 * Adapts the framework ActionBar to ActionBarBase. Each hook writes straight to the wrapped bar:
 * it turns on home-as-up or the home icon, or sets the elevation.
 */
package compat;

import android.app.ActionBar;
import update.ActionBarBase;

public class DecorActionBar extends ActionBarBase {
  private final ActionBar bar;

  public DecorActionBar(ActionBar bar) {
    this.bar = bar;
  }

  @Override
  public void applyDisplayOptions() {
    bar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void applyHomeOptions() {
    bar.setDisplayShowHomeEnabled(true);
  }

  @Override
  public void setBarElevation(float elevation) {
    bar.setElevation(elevation);
  }
}
