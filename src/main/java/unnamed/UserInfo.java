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
    /** The account a sign-in service gave: its id there and its email. */
    public String accountId;
    public String email;

    public UserInfo() {
    }

    public UserInfo(String accountId, String email, String name, String picture) {
        this.accountId = accountId;
        this.email = email;
        this.userName = name;
        this.aviator = picture;
    }
}
