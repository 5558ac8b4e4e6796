/*
 * A Runnable that either hands another Runnable to a ServiceConnector, or performs one binder
 * request and settles its TaskSource with the answer or the thrown exception. The default request
 * reads from a ReviewClient, and UpdateTask overrides request for the update service.
 */
package service;

import android.os.RemoteException;
import review.ReviewClient;
import review.ReviewDetails;
import tasks.TaskSource;

/** Kind 0 has the connector run a request once bound; else the request's code. */
public class ServiceTask implements Runnable {
  protected final Object target;
  protected final Object arg;
  private final TaskSource source;
  private final int kind;

  public ServiceTask(Object target, TaskSource source, Object arg, int kind) {
    this.target = target;
    this.source = source;
    this.arg = arg;
    this.kind = kind;
  }

  @Override
  public void run() {
    // For kind 0, target is the connector and arg the Runnable to run once bound; no source is
    // settled on this path.
    if (kind == 0) {
      ((ServiceConnector) target).runWhenBound((Runnable) arg);
      return;
    }
    try {
      // Any exception, not only RemoteException, settles the source as failed, so completion
      // listeners still run.
      source.setResult(request(kind));
    } catch (Exception e) {
      source.setException(e);
    }
  }

  protected Object request(int code) throws RemoteException {
    ReviewClient client = (ReviewClient) target;
    // The review reply is expected to carry the PendingIntent under confirmation_intent; a missing
    // key gives a ReviewDetails holding null.
    return new ReviewDetails(client.connector.call(code, client.packageName).getParcelable("confirmation_intent"));
  }
}
