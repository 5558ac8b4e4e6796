package compat;

/** The host window's callback; actionBarCallback is what carries the action bar's menu. */
public class WindowCallback {
  public Object actionBarCallback;
}
