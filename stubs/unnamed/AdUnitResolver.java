package unnamed;

/**
 * Stands in for the ad network's unit ids (ads are not rebuilt): no network is linked, so the unit
 * of a placement is named after the placement.
 */
public final class AdUnitResolver {

    private AdUnitResolver() {
    }

    public static String resolve(String placement) {
        return "interstitial_" + placement;
    }
}
