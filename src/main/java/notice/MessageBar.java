/*
 * A notice bar whose FrameLayout wraps the caller's content view. NoticeManager drives
 * managerCallback: show attaches the frame at the bottom of the parent, and dismiss removes it.
 * Each step first reports to the manager, which schedules the timeout after show and promotes the
 * waiting record after dismiss, then tells the optional listener. The bar's own dismiss only asks
 * the manager, so it acts only while this bar is the current notice.
 */
package notice;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.R;

public class MessageBar {
  public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarStyle};
  public final FrameLayout view;
  public int duration;
  public boolean hasAction;
  public NoticeListener listener;
  public final AccessibilityManager accessibilityManager;
  private final ViewGroup parent;

  /**
   * Inside this callback, this is the callback itself, which is what NoticeManager compares with
   * its current record; MessageBar.this is the bar handed to the listener.
   */
  public final NoticeCallback managerCallback = new NoticeCallback() {
    @Override
    public void show() {
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the bar spans the parent's
      // width and sits at its bottom.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
      if (parent instanceof CoordinatorLayout) {
        // CoordinatorLayout reads gravity from its own LayoutParams field, so BOTTOM is set again
        // on the converted params.
        CoordinatorLayout.LayoutParams bottom = new CoordinatorLayout.LayoutParams(params);
        bottom.gravity = Gravity.BOTTOM;
        parent.addView(view, bottom);
      } else {
        parent.addView(view, params);
      }
      // The manager schedules the timeout only if this callback is still its current record.
      NoticeManager.getInstance().onShown(this);
      if (listener != null) {
        listener.onShown(MessageBar.this);
      }
    }

    @Override
    public void dismiss(int event) {
      // Removes the frame first; the manager then, if this callback was current, clears it and
      // shows the waiting record.
      parent.removeView(view);
      NoticeManager.getInstance().onDismissed(this);
      if (listener != null) {
        listener.onDismissed(MessageBar.this, event);
      }
    }
  };

  public MessageBar(Context context, ViewGroup parent, View content, View contentCallback) {
    this.parent = parent;
    view = new FrameLayout(context);
    view.setTag(this); // keeps the weakly held bar alive
    view.addView(content);
    accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  /**
   * Routed through the manager, so nothing happens unless this bar is current. The event reaches
   * the listener's onDismissed, for example Snackbar's DISMISS_EVENT_ACTION after an action click.
   */
  public void dismiss(int event) {
    NoticeManager.getInstance().dismiss(managerCallback, event);
  }
}
