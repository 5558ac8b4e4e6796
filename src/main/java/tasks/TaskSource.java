package tasks;

/** Completes its task once, with a result or an exception. */
public class TaskSource {
  public final PendingResult task = new PendingResult();

  public boolean setResult(Object result) {
    return task.complete(result, null);
  }

  public boolean setException(Exception exception) {
    return task.complete(null, exception);
  }
}
