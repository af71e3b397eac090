/*
 * Dagger factory whose get() builds a fresh Dependency on every call; nothing is cached.
 */
package unnamed;

import dagger.internal.Factory;

public final class DependencyFactory implements Factory<Dependency> {
    @Override
    public Dependency get() {
        return create();
    }

    public static Dependency create() {
        return new Dependency();
    }
}
