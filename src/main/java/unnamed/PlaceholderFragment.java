/*
 * Adds nothing to BaseFragment3; all behavior comes from the superclass.
 */
package unnamed;

public class PlaceholderFragment extends BaseFragment3 {
}
