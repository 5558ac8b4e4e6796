package core;

/** Makes its object on the first get() and returns that same one after. */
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
