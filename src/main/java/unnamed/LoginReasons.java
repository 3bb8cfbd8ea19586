package unnamed;

/**
 * Why a screen asks for a sign-in, as reported with the request.
 */
public final class LoginReasons {
    public static final LoginReasons INSTANCE = new LoginReasons();

    private LoginReasons() {
    }

    public String forPayment() {
        return "payment";
    }
}
