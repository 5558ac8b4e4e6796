package update;

import widget.ComponentHolder;

/** An action bar; the base applies nothing. */
public abstract class ActionBarBase {
  /** The update component that all home screens share. */
  public static ComponentHolder component;

  public void release() {}

  public void applyDisplayOptions() {}

  public void applyHomeOptions() {}

  public void setBarElevation(float elevation) {}
}
