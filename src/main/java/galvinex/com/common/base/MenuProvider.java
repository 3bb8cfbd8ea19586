package galvinex.com.common.base;

/**
 * A screen with an options menu: the host's title bar shows the menu resource getMenuId names
 * (0 = none).
 */
public interface MenuProvider {
  int getMenuId();
}
