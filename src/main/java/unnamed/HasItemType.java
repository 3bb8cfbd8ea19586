package unnamed;

/**
 * The meaning of each returned type value is left to implementers.
 */
public interface HasItemType {

    int getItemType();

}
