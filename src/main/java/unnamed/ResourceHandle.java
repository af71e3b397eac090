/*
 * Closeable type with an empty nested Constants class.
 */
package unnamed;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {

    class Constants {
    }
}
