package unnamed;

import kotlin.jvm.internal.Lambda;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin's kotlin.jvm.internal.ReflectionFactory under a renamed name: each member hands on to the stdlib's and gives
 * its answer under the renamed reflection type. A reference is its own answer (the renamed reference classes have the
 * renamed types), as the stdlib's is.
 */
public class ra6 extends ReflectionFactory {
    public ak3 a(rp2 reference) {
        return (ak3) function(reference);
    }

    public yj3 b(Class jClass) {
        return renamed(yj3.class, getOrCreateKotlinClass(jClass));
    }

    public zj3 c(Class jClass, String moduleName) {
        return renamed(zj3.class, getOrCreateKotlinPackage(jClass, moduleName));
    }

    public hk3 d(br4 property) {
        return (hk3) property0(property);
    }

    public kk3 e(lt5 property) {
        return (kk3) mutableProperty0(property);
    }

    public lk3 f(nt5 parameter) {
        return renamed(lk3.class, typeParameter(null, parameter.getName(), parameter.getVariance(), parameter.isReified()));
    }

    public String g(qp2 function) {
        return renderLambdaToString(function);
    }

    public String h(Lambda lambda) {
        return renderLambdaToString(lambda);
    }

    /**
     * The stdlib's object seen through the renamed interface that extends its type, and as the class or package
     * whose Java class Kotlin's .java reads; it equals another such answer as the objects they stand for are equal.
     */
    private static <T> T renamed(Class<T> type, Object real) {
        Class<?>[] types = real instanceof ClassBasedDeclarationContainer ? new Class<?>[]{type, ClassBasedDeclarationContainer.class} : new Class<?>[]{type};
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), types, new Renamed(real)));
    }

    private static final class Renamed implements InvocationHandler {
        private final Object real;

        Renamed(Object real) {
            this.real = real;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("equals") && args.length == 1 && args[0] != null && Proxy.isProxyClass(args[0].getClass())
                    && Proxy.getInvocationHandler(args[0]) instanceof Renamed) {
                args = new Object[]{((Renamed) Proxy.getInvocationHandler(args[0])).real};
            }
            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
