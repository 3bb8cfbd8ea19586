/*
 * Maps every index to the constant 16, whatever the argument.
 */
package unnamed;

public class FixedSizeProvider implements IndexMapper {
    @Override
    public int mapIndex(int i) {
        return 16;
    }
}
