/*
 * Serializable base for function objects that stores their arity and builds its string form
 * through ReflectionHelper.renderLambdaToString.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaImpl<R> implements Function<R>, Serializable {
    private final int arity;

    public LambdaImpl(int arity) {
        this.arity = arity;
    }

    @Override
    public String toString() {
        String renderType = ReflectionHelper.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderType, "renderLambdaToString(this)");
        return renderType;
    }
}
