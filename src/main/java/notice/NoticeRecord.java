/*
 * Pairs a duration code with a weak reference to its callback, so the record does not keep its bar
 * alive.
 */
package notice;

import java.lang.ref.WeakReference;

public class NoticeRecord {
  public int duration;
  public final WeakReference<NoticeCallback> callbackRef;

  public NoticeRecord(int duration, NoticeCallback callback) {
    this.duration = duration;
    this.callbackRef = new WeakReference<>(callback);
  }
}
