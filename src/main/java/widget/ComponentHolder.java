/*
 * Provides one UpdateManager, built from the held context on the first managerProvider.get and
 * reused after that.
 */
package widget;

import core.LazyProvider;
import update.UpdateManager;
import wrapper.AppContextHolder;

public class ComponentHolder {
  public final LazyProvider managerProvider;

  public ComponentHolder(AppContextHolder contextHolder) {
    managerProvider = new LazyProvider() {
      @Override
      protected Object create() {
        return new UpdateManager(contextHolder.context);
      }
    };
  }
}
