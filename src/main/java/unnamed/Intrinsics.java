package unnamed;

/** Kotlin's kotlin.jvm.internal.Intrinsics under its renamed names (j, i, g, e, B are its short forms). */
public class Intrinsics {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    public static void checkNotNull(Object object, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int compare(int thisVal, int anotherVal) {
        return kotlin.jvm.internal.Intrinsics.compare(thisVal, anotherVal);
    }

    public static void j(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void i(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object object) {
        checkNotNull(object);
    }

    public static boolean e(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void B(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
