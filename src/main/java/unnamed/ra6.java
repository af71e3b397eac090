package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin's kotlin.jvm.internal.ReflectionFactory under a renamed name: each member hands on to the stdlib's and gives
 * its answer under the renamed reflection type.
 */
public class ra6 extends ReflectionFactory {
    public ak3 a(rp2 reference) {
        return renamed(ak3.class, function(reference));
    }

    public yj3 b(Class jClass) {
        return renamed(yj3.class, getOrCreateKotlinClass(jClass));
    }

    public zj3 c(Class jClass, String moduleName) {
        return renamed(zj3.class, getOrCreateKotlinPackage(jClass, moduleName));
    }

    public hk3 d(br4 property) {
        return renamed(hk3.class, property0(property));
    }

    public kk3 e(lt5 property) {
        return renamed(kk3.class, mutableProperty0(property));
    }

    public lk3 f(nt5 parameter) {
        return renamed(lk3.class, typeParameter(null, parameter.getName(), parameter.getVariance(), parameter.isReified()));
    }

    public String g(qp2 function) {
        return renderLambdaToString(function);
    }

    public String h(bo3 lambda) {
        return renderLambdaToString(lambda);
    }

    /** The stdlib's object seen through the renamed interface that extends its type. */
    private static <T> T renamed(Class<T> type, Object real) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }
}
