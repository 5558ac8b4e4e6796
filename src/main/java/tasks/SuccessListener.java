package tasks;

/** Called with the value of a result that completes successfully. */
public interface SuccessListener {
  void onSuccess(Object result);
}
