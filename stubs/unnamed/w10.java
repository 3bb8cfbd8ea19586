package unnamed;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics under its older obfuscated name w10 (a() = throwNpe,
 * a(value, expression) = checkExpressionValueIsNotNull, a(Object, Object) = areEqual,
 * b = checkParameterIsNotNull); hands on to the served kotlin-stdlib.
 */
public final class w10 {
    private w10() {
    }

    public static void a() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
