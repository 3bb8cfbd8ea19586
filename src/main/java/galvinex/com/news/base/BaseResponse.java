package galvinex.com.news.base;

/**
 * The envelope of every backend answer: status 1 means done, otherwise msg says why not.
 */
public class BaseResponse {
    public int status;
    public String msg;
}
