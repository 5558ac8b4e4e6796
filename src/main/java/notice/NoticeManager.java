/*
 * A process-wide singleton. currentRecord is the notice on screen and nextRecord the one waiting;
 * dismiss, onShown and onDismissed change them only while holding lock. A callback's show reports
 * back through onShown, which posts the timeout on the main handler. A timeout or an explicit
 * dismiss calls the callback's dismiss, whose onDismissed clears the current record and promotes
 * the waiting one. Records hold their callbacks weakly, so a collected callback drops out without
 * error.
 */
package notice;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.material.snackbar.Snackbar;

/** Shows one bar at a time and dismisses it after its timeout. */
public class NoticeManager {
  private static final NoticeManager INSTANCE = new NoticeManager();
  public final Object lock = new Object();
  /**
   * Timeouts run on the main thread, whichever thread scheduled them.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  public NoticeRecord currentRecord;
  public NoticeRecord nextRecord;

  public static NoticeManager getInstance() {
    return INSTANCE;
  }

  public boolean isCurrent(NoticeCallback callback) {
    // Compares by identity; a null callback never matches, so a timeout whose callback was
    // collected does nothing.
    return currentRecord != null && callback != null && currentRecord.callbackRef.get() == callback;
  }

  /** -2 never times out, -1 short, 0 long, else that many ms. */
  public void scheduleTimeout(NoticeRecord record) {
    if (record.duration != Snackbar.LENGTH_INDEFINITE) {
      // Example: a bar with duration -1 shown at uptime 10000 ms is dismissed at 11500, duration 0
      // at 12750, and duration 4000 at 14000.
      int millis = record.duration > 0 ? record.duration : record.duration == Snackbar.LENGTH_SHORT ? 1500 : 2750;
      // The record is the message token, so scheduling it again replaces its pending timeout
      // instead of adding a second one.
      handler.removeCallbacksAndMessages(record);
      handler.postAtTime(() -> dismiss(record.callbackRef.get(), Snackbar.Callback.DISMISS_EVENT_TIMEOUT),
          record, SystemClock.uptimeMillis() + millis);
    }
  }

  /**
   * Returns false when the callback was collected; a timeout already posted then stays queued but
   * finds no callback when it fires.
   */
  public boolean cancelRecord(NoticeRecord record, int event) {
    NoticeCallback callback = record.callbackRef.get();
    if (callback == null) {
      return false;
    }
    handler.removeCallbacksAndMessages(record);
    // MessageBar's callback calls back into onDismissed while lock is still held here. This works
    // because Java monitors are reentrant.
    callback.dismiss(event);
    return true;
  }

  public void showNextNotice() {
    // Promotes the waiting record. With none waiting, or its callback collected, current ends up
    // null and nothing shows.
    currentRecord = nextRecord;
    nextRecord = null;
    NoticeCallback callback = currentRecord == null ? null : currentRecord.callbackRef.get();
    if (callback != null) {
      callback.show();
    } else {
      currentRecord = null;
    }
  }

  public void dismiss(NoticeCallback callback, int event) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        cancelRecord(currentRecord, event);
      }
    }
  }

  public void onShown(NoticeCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        scheduleTimeout(currentRecord);
      }
    }
  }

  public void onDismissed(NoticeCallback callback) {
    synchronized (lock) {
      // Ignores a callback that is no longer current, so a late dismissal cannot clear a newer
      // notice.
      if (isCurrent(callback)) {
        currentRecord = null;
        showNextNotice();
      }
    }
  }
}
