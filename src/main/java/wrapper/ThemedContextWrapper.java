package wrapper;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemedContextWrapper extends ContextThemeWrapper {
  public final int themeResId;

  public ThemedContextWrapper(Context base, int themeResId) {
    super(base, themeResId);
    this.themeResId = themeResId;
  }
}
