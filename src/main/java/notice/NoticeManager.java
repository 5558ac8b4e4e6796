package notice;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Shows one bar at a time, hands on to the next and dismisses each after its timeout. */
public class NoticeManager {
  private static NoticeManager instance;
  public final Object lock = new Object();
  public final Handler handler = new Handler(Looper.getMainLooper());
  public NoticeRecord currentRecord;
  public NoticeRecord nextRecord;

  public static synchronized NoticeManager getInstance() {
    if (instance == null) {
      instance = new NoticeManager();
    }
    return instance;
  }

  public boolean isCurrent(NoticeCallback callback) {
    return currentRecord != null && callback != null && currentRecord.callbackRef.get() == callback;
  }

  /** -2 never times out, -1 is short, 0 long, anything else that many milliseconds. */
  public void scheduleTimeout(NoticeRecord record) {
    if (record.duration == -2) {
      return;
    }
    int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
    handler.removeCallbacksAndMessages(record);
    handler.postAtTime(() -> {
      synchronized (lock) {
        if (currentRecord == record || nextRecord == record) {
          cancelRecord(record, 2);
        }
      }
    }, record, SystemClock.uptimeMillis() + millis);
  }

  /** Dismisses the record's bar; false when the bar is gone. */
  public boolean cancelRecord(NoticeRecord record, int event) {
    NoticeCallback callback = record.callbackRef.get();
    if (callback == null) {
      return false;
    }
    handler.removeCallbacksAndMessages(record);
    callback.dismiss(event);
    return true;
  }

  public void showNextNotice() {
    if (nextRecord != null) {
      currentRecord = nextRecord;
      nextRecord = null;
      NoticeCallback callback = currentRecord.callbackRef.get();
      if (callback != null) {
        callback.show();
      } else {
        currentRecord = null;
      }
    }
  }

  /** Dismisses the bar of this callback, when it is current or next. */
  public void dismiss(NoticeCallback callback, int event) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        cancelRecord(currentRecord, event);
      } else if (nextRecord != null && nextRecord.callbackRef.get() == callback) {
        cancelRecord(nextRecord, event);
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
      if (isCurrent(callback)) {
        currentRecord = null;
        showNextNotice();
      }
    }
  }
}
