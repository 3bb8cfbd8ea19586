package unnamed;

/**
 * Maps one input to one output; null handling is left to implementations.
 */
public interface Function<I, O> {
  O apply(I input);
}
