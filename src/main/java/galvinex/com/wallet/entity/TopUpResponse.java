package galvinex.com.wallet.entity;

import galvinex.com.news.base.BaseResponse;

import unnamed.BalanceData;

/**
 * The wallet's answer to balance, top-up and pay: the balance after the call, or no data with msg.
 */
public class TopUpResponse extends BaseResponse {
    private BalanceData data;

    public BalanceData getData() {
        return data;
    }
}
