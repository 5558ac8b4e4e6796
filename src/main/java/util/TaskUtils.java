/*
 * Builds an already failed PendingResult: complete listeners run as soon as they are added, and
 * success listeners never run.
 */
package util;

import tasks.PendingResult;
import tasks.TaskSource;

public class TaskUtils {
  public static PendingResult forException(Exception exception) {
    TaskSource source = new TaskSource();
    source.setException(exception);
    return source.task;
  }
}
