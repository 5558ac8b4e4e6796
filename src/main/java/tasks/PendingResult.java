package tasks;

import java.util.ArrayList;
import java.util.List;

/** A result that completes once; a listener added after that runs at once. */
public class PendingResult {
  private final List<Object> listeners = new ArrayList<>();
  private boolean complete;
  private Object result;
  private Exception exception;

  public PendingResult addCompleteListener(CompleteListener listener) {
    return add(listener);
  }

  public PendingResult addSuccessListener(SuccessListener listener) {
    return add(listener);
  }

  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public synchronized Object getResult() {
    return result;
  }

  private PendingResult add(Object listener) {
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    notify(listener);
    return this;
  }

  boolean complete(Object value, Exception error) {
    List<Object> waiting;
    synchronized (this) {
      if (complete) {
        return false;
      }
      complete = true;
      result = value;
      exception = error;
      waiting = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Object listener : waiting) {
      notify(listener);
    }
    return true;
  }

  private void notify(Object listener) {
    if (listener instanceof CompleteListener) {
      ((CompleteListener) listener).onComplete(this);
    } else if (isSuccessful()) {
      ((SuccessListener) listener).onSuccess(result);
    }
  }
}
