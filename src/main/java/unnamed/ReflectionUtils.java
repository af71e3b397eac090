/*
 * Static facade that hands every reflection request to one shared ra6 factory, picked once when
 * the class loads.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public class ReflectionUtils {

    public static final ra6 FACTORY;

    static {
        ra6 reflectionFactoryImpl = null;
        try {
            // The reflection implementation is loaded by name so it is used only when it is on the
            // classpath; any of the caught failures leaves null here, and the plain ra6 is used
            // instead.
            reflectionFactoryImpl = (ra6) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }

        FACTORY = reflectionFactoryImpl != null ? reflectionFactoryImpl : new ra6();
    }

    /**
     * One shared zero-length array, so callers that need an empty yj3 array need not allocate one.
     */
    public static final yj3[] EMPTY_KCLASSES = new yj3[0];

    public static ak3 function(rp2 jFunction) {
        return FACTORY.a(jFunction);
    }

    public static yj3 kClass(final Class clazz) {
        return FACTORY.b(clazz);
    }

    public static zj3 packageOf(final Class jClass) {
        return FACTORY.c(jClass, "");
    }

    public static hk3 property(br4 jProperty) {
        return FACTORY.d(jProperty);
    }

    public static kk3 mutableProperty(lt5 jMutableProperty) {
        return FACTORY.e(jMutableProperty);
    }

    public static lk3 typeParameter(nt5 jTypeParameter) {
        return FACTORY.f(jTypeParameter);
    }

    public static String renderFunction(qp2 function) {
        return FACTORY.g(function);
    }

    public static String renderLambda(Lambda lambda) {
        return FACTORY.h(lambda);
    }
}
