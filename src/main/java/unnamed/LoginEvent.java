package unnamed;

/**
 * Posted when a user has signed in.
 */
public final class LoginEvent {
    private final UserInfo user;

    public LoginEvent(UserInfo user) {
        this.user = user;
    }

    public final UserInfo getUser() {
        return user;
    }
}
