package unnamed;

/**
 * Stands in for kotlin.jvm.internal.Lambda (the base of compiled lambdas, with their arity) under
 * the name the code uses; it is that served class.
 */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
