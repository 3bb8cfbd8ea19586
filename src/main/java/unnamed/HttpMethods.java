/*
 * Answers case-sensitive questions about HTTP method name strings: whether a body is allowed,
 * whether one is expected, and whether the method is PROPFIND. Each check rejects a null name
 * before comparing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HttpMethods {
    public static final HttpMethods INSTANCE = new HttpMethods();

    private HttpMethods() {
    }

    /**
     * Only an exact GET or HEAD returns false, so any other name returns true, including DELETE or
     * a lowercase get.
     */
    public static final boolean hasRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        if (Intrinsics.areEqual(method, "GET")) {
            return false;
        }
        return !Intrinsics.areEqual(method, "HEAD");
    }

    public static final boolean isBodyMethod(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return Intrinsics.areEqual(method, "POST") || Intrinsics.areEqual(method, "PUT") || Intrinsics.areEqual(method, "PATCH") || Intrinsics.areEqual(method, "PROPPATCH") || Intrinsics.areEqual(method, "REPORT");
    }

    public final boolean isNotPropFind(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !Intrinsics.areEqual(method, "PROPFIND");
    }

    public final boolean isPropFind(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return Intrinsics.areEqual(method, "PROPFIND");
    }
}
