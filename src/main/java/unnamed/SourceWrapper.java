package unnamed;

/**
 * Base class for types which wrap an upstream source.
 */
public abstract class SourceWrapper<T, U> extends c15<U> {
  /** The upstream source passed on to wrapping subclasses. */
  public final u15<T> source;
  /**
   * Keeps the upstream source for subclasses. It is final, so it cannot change after construction.
   */
  public SourceWrapper(u15<T> source){
    this.source = source;
  }
}
