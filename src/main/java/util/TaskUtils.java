package util;

import tasks.PendingResult;
import tasks.TaskSource;

public class TaskUtils {
  /** An already failed result. */
  public static PendingResult forException(Exception exception) {
    TaskSource source = new TaskSource();
    source.setException(exception);
    return source.task;
  }
}
