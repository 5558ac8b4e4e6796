/*
 * The producer side of a PendingResult: setResult and setException complete its task, and only the
 * first call counts.
 */
package tasks;

public class TaskSource {
  public final PendingResult task = new PendingResult();

  public void setResult(Object result) {
    task.complete(result, null);
  }

  public void setException(Exception exception) {
    task.complete(null, exception);
  }
}
