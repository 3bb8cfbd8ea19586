package unnamed;

/**
 * Extension of {@link HolderBase HolderBase} that exposes a target class.
 */
public interface ClassHolder extends HolderBase {

    /**
     * @return  Value of target class.
     */
    Class<?> getTargetClass();

}
