package unnamed;

/**
 * Stands in for kotlin.jvm.internal.Ref.FloatRef under its obfuscated name kh1: a mutable float
 * shared between a function and the closures it makes (the served Ref.FloatRef is final).
 */
public final class kh1 {
    public float a;
}
