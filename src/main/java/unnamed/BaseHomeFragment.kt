package unnamed

/**
 * A home tab that may hold back what its child lists open until it is ready (its own view made).
 */
open class BaseHomeFragment : BaseFragment() {
    fun onReady(action: () -> Unit) {
        if (view != null) action() else doitWhenResume({ action() }, false)
    }
}
