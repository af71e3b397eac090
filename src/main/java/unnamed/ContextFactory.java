/*
 * Functional interface whose one method builds a CreatedInstance from a Context and
 * CreationOptions, and may throw.
 */
package unnamed;

import android.content.Context;

@FunctionalInterface
public interface ContextFactory {
    CreatedInstance create(Context context, CreationOptions options) throws Exception;
}
