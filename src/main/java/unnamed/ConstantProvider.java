/*
 * Returns the value given at construction for every index, ignoring the argument.
 */
package unnamed;

public class ConstantProvider implements IndexMapper {
    private int value;

    public ConstantProvider(int value) {
        this.value = value;
    }

    @Override
    public int mapIndex(int index) {
        return this.value;
    }
}
