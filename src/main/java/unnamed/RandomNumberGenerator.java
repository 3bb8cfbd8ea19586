/*
 * Implements the ng1 random methods by drawing each value from the java.util.Random that the
 * subclass returns from getRandom.
 */
package unnamed;

import java.util.Random;

public abstract class RandomNumberGenerator extends ng1
{
    @Override
    public int b(int mask)
    {
        int value = pg1.e(getRandom().nextInt(), mask);
        return value;
    }
    @Override
    public int c() { return getRandom().nextInt(); }
    @Override
    public int d(int n) { return getRandom().nextInt(n); }
    
    public abstract Random getRandom();
}
