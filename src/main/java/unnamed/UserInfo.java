package unnamed;

/**
 * The signed-in user as GeneralStorage keeps it.
 */
public class UserInfo {

    public int userId = -1;
    public String userName = "";
    public String aviator = "";
    /** The user's publisher account, if any. */
    public String pgcId;
}
