/*
 * Empty subclass of BaseFragment3 that adds and overrides nothing.
 */
package unnamed;

public class PlaceholderBase extends BaseFragment3 {}
