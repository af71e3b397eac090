/*
 * Returns kotlinx.serialization's empty module, for Java callers that need a SerializersModule
 * with no serializers registered.
 */
package unnamed;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

/** kotlinx.serialization's empty serializers module under a renamed holder. */
public final class SerializersModuleDefaults {
    private SerializersModuleDefaults() {
    }

    public static SerializersModule emptyModule() {
        return SerializersModuleBuildersKt.EmptySerializersModule();
    }
}
