package widget;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import notice.MessageBar;

/** A bar's action: runs the caller's listener, then dismisses the bar. */
public class ClickHandler implements View.OnClickListener {
  private final MessageBar bar;
  private final View.OnClickListener listener;

  public ClickHandler(int id, MessageBar bar, View.OnClickListener listener) {
    this.bar = bar;
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    listener.onClick(view);
    bar.dismiss(Snackbar.Callback.DISMISS_EVENT_ACTION);
  }
}
