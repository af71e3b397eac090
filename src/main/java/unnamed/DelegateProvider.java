package unnamed;

import androidx.compose.runtime.State;

/** Compose runtime's State under a renamed name. */
public interface DelegateProvider<T> extends State<T> {
}
