package unnamed;

import java.util.Arrays;
import java.util.List;

/** The premium subscriptions on sale. */
public class BillingConfig {
    public static final List<String> skuIds = Arrays.asList("mg_premium_sub_monthly", "mg_premium_sub_yearly");
}
