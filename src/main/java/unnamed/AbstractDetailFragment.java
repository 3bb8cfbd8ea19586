/*
 * Abstract subclass of BaseFragment that declares no members of its own.
 */
package unnamed;

public abstract class AbstractDetailFragment extends BaseFragment {
}
