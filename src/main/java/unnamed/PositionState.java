/*
 * Mutable start, end and current positions paired with a fixed Language coordinate; current starts
 * equal to end.
 */
package unnamed;

public class PositionState {
    public final Language coordinate;
    public int end;
    public int current;
    public int start;

    public PositionState(Language coordinate, int start, int end) {
        this.start = start;
        this.end = end;
        this.current = this.end;
        this.coordinate = coordinate;
    }
}
