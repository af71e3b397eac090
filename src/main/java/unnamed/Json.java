package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.modules.SerializersModule;

/**
 * kotlinx.serialization's Json format under a renamed name (the served Json is sealed and its constructor synthetic, so
 * formats written against it extend this): its configuration and serializers module.
 */
public abstract class Json {
    private final JsonConfiguration configuration;
    private final SerializersModule serializersModule;

    public Json(JsonConfiguration configuration, SerializersModule serializersModule, DefaultConstructorMarker marker) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
    }

    public final JsonConfiguration getConfiguration() {
        return configuration;
    }

    public SerializersModule getSerializersModule() {
        return serializersModule;
    }
}
