/*
 * Creates its object on the first get and returns that one from then on. A null from create is not
 * kept, so create runs again on the next get.
 */
package core;

public abstract class LazyProvider {
  private Object instance;

  protected abstract Object create();

  public synchronized Object get() {
    if (instance == null) {
      instance = create();
    }
    return instance;
  }
}
