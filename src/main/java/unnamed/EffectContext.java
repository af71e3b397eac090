package unnamed;

/** The coroutine context a composition's effects run in, under a renamed name: CompositionHolder only returns it. */
public interface EffectContext {
}
