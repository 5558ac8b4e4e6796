/*
 * Only id 15 does anything on completion; the one-argument constructor sets id 0 and no source, so
 * such a holder only carries its delegate. With id 15 the delegate must be a ServiceConnector, or
 * the cast fails.
 */
package widget;

import service.ServiceConnector;
import tasks.PendingResult;

/** Holds a delegate; listener 15 drops a finished source from its connector. */
public class DelegateHolder implements PendingResult.CompleteListener {
  public final Object delegate;
  private final int id;
  private final Object source;

  public DelegateHolder(Object delegate) {
    this(0, delegate, null);
  }

  public DelegateHolder(int id, Object delegate, Object source) {
    this.id = id;
    this.delegate = delegate;
    this.source = source;
  }

  @Override
  public void onComplete(PendingResult result) {
    if (id == 15) {
      ServiceConnector connector = (ServiceConnector) delegate;
      // pendingSources is a plain HashSet, so the removal happens while holding the connector's
      // own lock.
      synchronized (connector.lock) {
        connector.pendingSources.remove(source);
      }
    }
  }
}
