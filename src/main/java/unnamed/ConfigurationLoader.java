/*
 * Json format that checks its serializers module in the constructor. When the module is not the
 * empty default, a PolymorphismValidator walks every registration, built with the configuration's
 * array-polymorphism flag and class discriminator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.internal.PolymorphismValidator;
import kotlinx.serialization.modules.SerializersModule;

/** Json format that validates the polymorphic serializers of its module on creation. */
public final class ConfigurationLoader extends Json {

  public ConfigurationLoader(final JsonConfiguration configuration, final SerializersModule module) {
    super(configuration, module, null);
    // These null checks can only follow the super call, so they run after the base Json has
    // already received the arguments.
    Intrinsics.checkNotNullParameter(configuration, "configuration");
    Intrinsics.checkNotNullParameter(module, "module");
    this.sendInitialEvent();
  }

  public final void sendInitialEvent() {
    if (Intrinsics.areEqual(getSerializersModule(), SerializersModuleDefaults.emptyModule())) {
      return;
    }
    PolymorphismValidator event = new PolymorphismValidator(getConfiguration().getUseArrayPolymorphism(), getConfiguration().getClassDiscriminator());
    // Any exception raised during the dump propagates out of the constructor.
    getSerializersModule().dumpTo(event);
  }
}
