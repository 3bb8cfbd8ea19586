package galvinex.com.news.detail.comments;

import galvinex.com.news.base.BaseResponse;

/**
 * The answer to a comment list request.
 */
public class CommentResponse extends BaseResponse {
    public CommentData data;

    public CommentData getData() {
        return data;
    }
}
