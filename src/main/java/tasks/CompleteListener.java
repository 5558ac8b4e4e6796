package tasks;

/** Called when a result completes, successful or not. */
public interface CompleteListener {
  void onComplete(PendingResult result);
}
