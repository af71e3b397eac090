package unnamed;

import androidx.compose.runtime.Composer;

/** Compose runtime's Composer under a renamed name. */
public interface Options2 extends Composer {
}
