/*
 * A base whose hooks do nothing unless overridden. component is a single static slot shared by
 * every bar.
 */
package update;

import widget.ComponentHolder;

public abstract class ActionBarBase {
  public static ComponentHolder component;

  public void release() {}

  public void applyDisplayOptions() {}

  public void applyHomeOptions() {}

  public void setBarElevation(float elevation) {}
}
