/*
 * Wraps a required string name as a value object: instances from of are equal exactly when their
 * names are equal, so they can serve as map or set keys.
 */
package unnamed;

public final class Encoding {
    public static Encoding of(String name) {
        return new Encoding(name);
    }

    private final String name;

    private Encoding(String name) {
        // A null name fails here with a NullPointerException, so every later method can use name
        // without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;
        Encoding that = (Encoding) o;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
