package unnamed;

public class ApiUrls {
    public static String fallbackUrl = "https://apis.app-backend.example/";
    public static String apiUrl = "https://api.app-backend.example/";
    public static String baseUrl = "https://apis.app-backend.example/";
    public static String commentUrl = baseUrl + "comment/api/";
    public static String cmsUrl = "https://cmspoint.app-backend.example/";
}
