package unnamed;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name qk0 (a = areEqual,
 * c = checkNotNullExpressionValue, d = checkNotNullParameter,
 * m = throwUninitializedPropertyAccessException); hands on to the served kotlin-stdlib.
 */
public final class qk0 {
    private qk0() {
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void c(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void m(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
