package unnamed;

import java.io.Serializable;

/**
 * The interface Persistable.
 */
public interface Persistable extends Serializable {
}
