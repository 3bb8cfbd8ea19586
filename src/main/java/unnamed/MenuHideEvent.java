package unnamed;

/**
 * Posted when a verse's or doa's button panel has been used, so open menus close.
 */
public final class MenuHideEvent {
}
