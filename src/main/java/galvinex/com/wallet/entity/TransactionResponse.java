package galvinex.com.wallet.entity;

import java.util.List;

import galvinex.com.news.base.BaseResponse;

import unnamed.RawJsonResponse;

/**
 * The wallet's history: each transaction kept as the JSON the backend sent.
 */
public class TransactionResponse extends BaseResponse {
    public List<RawJsonResponse> data;
}
