package unnamed;

public class ApiUrls {
    public static String fallbackUrl = host("https://apis.app-backend.example/");
    public static String apiUrl = host("https://api.app-backend.example/");
    public static String baseUrl = host("https://apis.app-backend.example/");
    public static String commentUrl = baseUrl + "comment/api/";
    public static String cmsUrl = host("https://cmspoint.app-backend.example/");
    public static String feedbackUploadUrl = host("http://api.feedback-upload.example/") + "feedback/upload";

    /**
     * The system property backend.url (for example http://127.0.0.1:8080/) points every host at
     * one backend; without it the app's own hosts stay.
     */
    private static String host(String url) {
        return System.getProperty("backend.url", url);
    }
}
