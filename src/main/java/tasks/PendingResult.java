/*
 * A single-assignment result. complete stores a value or an exception only the first time and
 * notifies each listener registered so far, then drops them. addSuccessListener wraps a listener
 * so it is called only on success. TaskSource, in the same package, is what calls complete.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/** A result that completes once; a listener added after that runs at once. */
public class PendingResult {
  public interface CompleteListener {
    void onComplete(PendingResult result);
  }

  public interface SuccessListener {
    void onSuccess(Object result);
  }

  private final List<CompleteListener> listeners = new ArrayList<>();
  private boolean complete;
  private Object result;
  private Exception exception;

  public void addCompleteListener(CompleteListener listener) {
    if (complete) {
      listener.onComplete(this);
    } else {
      listeners.add(listener);
    }
  }

  public void addSuccessListener(SuccessListener listener) {
    addCompleteListener(done -> {
      if (done.isSuccessful()) {
        listener.onSuccess(done.getResult());
      }
    });
  }

  public boolean isSuccessful() {
    // Failure means completed with an exception; a success can still carry a null result.
    return complete && exception == null;
  }

  public Object getResult() {
    return result;
  }

  void complete(Object value, Exception error) {
    // Later completions are ignored, so a second setResult or setException changes nothing.
    if (!complete) {
      complete = true;
      result = value;
      exception = error;
      for (CompleteListener listener : listeners) {
        listener.onComplete(this);
      }
      // Clearing releases the listeners; any added afterwards take the immediate branch of
      // addCompleteListener.
      listeners.clear();
    }
  }
}
