/*
 * Holds a SKU's id and gold amount, both fixed, plus a pricing string that starts as "NA" and can
 * be replaced later.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SkuItem {

    public SkuItem(final int gold, final String skuId) {
        // A null skuId here, or a null pricing in the setter, throws at once through the Kotlin
        // null checks.
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        this.gold = gold;
        this.skuId = skuId;
        this.pricing = "NA";
    }

    public final int getGold() {
        return this.gold;
    }

    public final String getPricing() {
        return this.pricing;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    public final void setPricing(final String pricing) {
        Intrinsics.checkNotNullParameter(pricing, "<set-?>");
        this.pricing = pricing;
    }

    private final int gold;
    private String pricing;
    private final String skuId;
}
