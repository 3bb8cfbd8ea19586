package unnamed;

import galvinex.com.common.base.MenuProvider;

/**
 * Another name for MenuProvider.
 */
public interface MenuIdProvider extends MenuProvider {
}
