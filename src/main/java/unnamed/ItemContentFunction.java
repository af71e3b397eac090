package unnamed;

import kotlin.jvm.functions.Function4;

/** A lazy item's composable content (interval, local index, composer, change flags) under a renamed name. */
public interface ItemContentFunction<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
}
