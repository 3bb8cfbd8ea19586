package galvinex.com.news.author;

import galvinex.com.news.base.BaseResponse;

/**
 * The backend's suggested authors.
 */
public class SuggestedAuthorsResponse extends BaseResponse {
    public AuthorData data;
}
