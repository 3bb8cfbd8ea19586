/*
 * Computes the space left in a ScrollContainer by taking its start or top offset and one spacing
 * from the total size; for example, width 1000, offset 40 and spacing 16 give 944.
 */
package unnamed;

abstract class LayoutMath {

    static int availableWidth(ScrollContainer layout) {
        return layout.getTotalWidth()
                - layout.getStartOffset()
                - layout.getSpacing();
    }

    static int availableHeight(ScrollContainer layout) {
        return layout.getTotalHeight()
                - layout.getTopOffset()
                - layout.getSpacing();
    }

}
