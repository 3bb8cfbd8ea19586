package galvinex.com.news.base;

/**
 * An answer whose data is one string, such as the id of a comment just posted.
 */
public class BaseStringDataResponse extends BaseResponse {
    public String data;

    public String getData() {
        return data;
    }
}
