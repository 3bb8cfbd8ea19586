package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.news.base.BaseResponse;

import net.grandcentrix.tray.TrayPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.grandcentrix.tray.core.TrayItem;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaasClient {
    /**
     * The class never reads MAX_RETRY_TIMES, retries or todayRetries itself. They live per
     * instance in memory, and callers change them only through the setters.
     */
    private final int MAX_RETRY_TIMES = 5;
    private int retries, todayRetries;

    /**
     * Holds session and account values: sid, userId, the access, refresh and expiry tokens, lang
     * and purchaseJson.
     */
    private final TrayPreferences generalStorage;
    /**
     * Holds the server device token under deviceId, the invitation code, a buffered fcmToken and
     * one "version-<code>" registration flag per app version code.
     */
    private final TrayPreferences deviceStorage;
    // pushes reports
    private final TrayPreferences storage;

    /**
     * Each instance opens the stores by module name at version 1, so migrate's second instance
     * writes userId into the same common_storage data.
     */
    public SaasClient() {
        generalStorage = new TrayPreferences(DefaultApplication.getInstance(), "common_storage", 1);
        deviceStorage = new TrayPreferences(DefaultApplication.getInstance(), "device_storage", 1);
        storage = new TrayPreferences(DefaultApplication.getInstance(), "push_reports", 1);
    }

    /**
     * post json params, ignoring the response
     */
    private final void post(String url, JSONObject params) {
        // The success listener discards the parsed response, and no error listener is given.
        GsonRequest<BaseResponse> request = new GsonRequest<>(url, BaseResponse.class,
                params.toString(), response -> {
        }, null);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    public JSONObject getParams() {
        return getParams("");
    }

    /**
     * A null json throws NullPointerException at isEmpty. A non-empty json is parsed first, and
     * every field below then overwrites any key of the same name. A JSONException from malformed
     * input is rethrown unchecked by sneakyThrow, so callers are not made to declare it.
     */
    public JSONObject getParams(String json) {
        JSONObject params;
        try {
            if (json.isEmpty()) {
                params = new JSONObject();
            } else {
                params = new JSONObject(json);
            }

            // Only the country is read from this locale. The language goes through getSysLang so
            // the legacy code is mapped.
            Locale locale = Locale.getDefault();

            // sid
            params.put("sid", generalStorage.getString("sid", ""));
            // time zone id
            params.put("timezone", TimeZone.getDefault().getID());
            params.put("app_version_", DateUtils3.getVersionCode());
            params.put("app_version_name_", DateUtils3.getVersionName());
            params.put("app_device_", "Android");
            // userId
            params.put("uid", generalStorage.getString("userId", ""));

            // app language
            params.put("lang", getLang());
            // system language, eg. zh
            params.put("sys_lang_", getSysLang());
            // system country, eg. CN
            params.put("sys_country_", locale.getCountry());
            // biz_no from the current time
            params.put("biz_no", String.valueOf(System.currentTimeMillis()));
            params.put("app_name_", DateUtils3.getAppName());
            // Stays empty until loadDeviceId stores the server token. loadDeviceId then replaces
            // this key in its own request with the hardware identifier.
            params.put("deviceId", deviceStorage.getString("deviceId", ""));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return params;
    }

    public final void clearPurchaseItem() {
        generalStorage.remove("purchaseJson");
    }


    public final void getUserId() {
        String userId = generalStorage.getString("userId", "");
    }

    /**
     * The null check keeps the result a string for callers, whatever the store returns.
     */
    private final String getExpireIn() {
        String token = generalStorage.getString("expire_in", "");
        if (token == null) {
            token = "";
        }
        return token;
    }

    public String getPushRegisterApi() {
        return "push/api/register";
    }

    /**
     * Java's Locale.getLanguage reports Indonesian with the legacy code "in", so it is mapped to
     * the ISO code "id". Every other language passes through unchanged.
     */
    private final String getSysLang() {
        String language = Locale.getDefault().getLanguage();
        if ("in".equals(language)) {
            language = "id";
        }
        return language;
    }

    public final String getRefreshToken() {
        String token = generalStorage.getString("refresh_token", "");
        if (token == null) {
            token = "";
        }
        return token;
    }

    /**
     * Reads sid as a long and returns 0 until setSessionId has stored a value.
     */
    public final long getSessionId() {
        return generalStorage.getLong("sid", 0L);
    }

    public final String getAccessToken() {
        String token = generalStorage.getString("access_token", "");
        if (token == null) {
            token = "";
        }
        Logger2.log("SaasRequest", "get access token");
        return token;
    }


    public final void putRefreshToken(String token) {
        generalStorage.put("refresh_token", token);
    }

    public final void putExpireIn(String token) {
        generalStorage.put("expire_in", token);
    }

    public final void putAccessToken(String token) {
        Logger2.log("SaasRequest", "put access token");
        generalStorage.put("access_token", token);
    }

    public final String getPurchaseItem() {
        return generalStorage.getString("purchaseJson", null);
    }

    public final void setPurchaseItem(String json) {
        generalStorage.put("purchaseJson", json);
    }

    public final void setSessionId(long sessionId) {
        log("sessionId: " + sessionId);
        generalStorage.put("sid", sessionId);
    }

    public final void setUserId(String id) {
        generalStorage.put("userId", id);
    }

    public final void setLanguage(String lang) {
        generalStorage.put("lang", lang);
    }

    /**
     * A non-empty preset wins over the app language, so with preset "ar" and app language "en" the
     * result is "ar". The value stored by setLanguage is not read here.
     */
    public final String getLang() {
        // default language like "en"
        String lang = LocaleUtils.getAppLanguage();
        String presetLang = DateUtils3.presetLang;
        log("preset language: " + presetLang);
        if (presetLang != null && presetLang.length() > 0) {
            log("set lang as preset");
            lang = presetLang;
        }
        return lang;
    }

    /**
     * Goes to the server when no code is cached or when report is true. On success it caches the
     * code and reports true with the server count. On a network error it reports false with an
     * empty code. On the cached path it reports false with the stored code and a count of 0. The
     * fourth argument is always 0 here.
     */
    public final void loadInvitationCode(CodeCallback callback, boolean report) {
        String invitationCode = getInvitationCode();
        // if previous invitation code is empty, try to update it
        if (invitationCode.isEmpty() || report) {
            String url = ApiUrls.baseUrl + "system/device/invitation";
            HttpRequest2 request = new HttpRequest2(url,
                    getParams().toString(), response -> {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (Exception e) {
                    return;
                }
                JSONObject data = JsonHelper.INSTANCE.getJsonObject(json, "data");
                String code = JsonHelper.INSTANCE.getString(data, "code");
                int remaining = JsonHelper.INSTANCE.getInt(data, "count");
                setInvitationCode(code);
                callback.onResult(true, code, remaining, 0);
            }, error -> {
                callback.onResult(false, "", 0, 0);
            });
            DefaultApplication.getInstance().addToRequestQueue(request);
        } else {
            // load it from local storage
            callback.onResult(false, invitationCode, 0, 0);
        }
    }

    /**
     * Only a status of 1 uses the server's deviceToken and invitation code. Any other status, and
     * any network error, falls back to the stored deviceId and invitation code with a count of 0.
     * A body that cannot be parsed calls nothing.
     */
    public final void loadInvitationCampaign(EventCallback callback) {
        String url = ApiUrls.baseUrl + "system/device/invitation/campaign";
        HttpRequest2 request = new HttpRequest2(url,
                getParams().toString(), response -> {
            JSONObject json;
            try {
                json = new JSONObject(response);
            } catch (Exception e) {
                return;
            }

            int status = JsonHelper.INSTANCE.getInt(json, "status");
            if (status == 1) {
                JSONObject data = JsonHelper.INSTANCE.getJsonObject(json, "data");
                String deviceToken = JsonHelper.INSTANCE.getString(data, "deviceToken");
                String code = JsonHelper.INSTANCE.getString(data, "invitationCode");
                int remaining = JsonHelper.INSTANCE.getInt(data, "count");
                setInvitationCode(code);
                callback.onEvent(deviceToken, code, remaining);
            } else {
                callback.onEvent(getDeviceId(), getInvitationCode(), 0);
            }
        }, error -> {
            callback.onEvent(getDeviceId(), getInvitationCode(), 0);
        });
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Compares freeAdsExpire with the server's own current value instead of the device clock. With
     * expire 1000 and current 400 the callback gets true and "600", and with expire 400 and
     * current 1000 it gets false and "-600". A missing or null data object, or a network error,
     * leaves the callback uncalled.
     */
    public final void checkPremium(StatusCallback statusCallback) {
        String url = ApiUrls.baseUrl + "system/device/config";
        HttpRequest2 request = new HttpRequest2(url,
                getParams().toString(), (SuccessListener<String>) response -> {
            JSONObject json;
            try {
                json = new JSONObject(response);
            } catch (Exception e) {
                return;
            }

            try {
                if (json.has("data") && !json.isNull("data")) {
                    JSONObject data = json.getJSONObject("data");

                    long adFreeExpire = JsonHelper.INSTANCE.getLong(data, "freeAdsExpire");
                    long current = JsonHelper.INSTANCE.getLong(data, "current");

                    long delta = adFreeExpire - current;

                    boolean adFree = adFreeExpire > current;
                    log("ads free: " + adFree);
                    if (statusCallback != null) {
                        statusCallback.onStatusChanged(adFree, String.valueOf(delta));
                    }
                }
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        });
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * A null code is ignored, so the previously cached invitation code stays in place.
     */
    private final void setInvitationCode(String code) {
        if (code != null) {
            deviceStorage.put("invitationCode", code);
        }
    }

    /**
     * With a deviceId present and no invitation code, init is skipped: the callback gets false
     * with empty values and push registration is checked. A non-null invitation code forces a new
     * init even on a registered device. A JSONException from building params is thrown to the
     * caller before any request is queued.
     */
    public final void loadDeviceId(String invitationCode, CodeCallback callback) throws JSONException {
        if (hasDeviceId() && invitationCode == null) {
            // already register
            callback.onResult(false, "", 0, 0);
            registerFcmIfNeeded();
            return;
        }

        JSONObject params = getParams();
        // Replaces the stored token that getParams added with the hardware identifier. The server
        // answers with the token kept as deviceId.
        params.put("deviceId", DateUtils3.getDeviceIdentifier(DefaultApplication.getInstance()));
        if (invitationCode != null) {
            params.put("invitationCode", invitationCode);
        }

        String url = ApiUrls.baseUrl + "system/device/init";
        HttpRequest2 request = new HttpRequest2(url,
                params.toString(), (SuccessListener<String>) response -> {
            JSONObject json;
            try {
                json = new JSONObject(response);
            } catch (Exception e) {
                return;
            }

            try {
                if (json.has("data") && !json.isNull("data")) {
                    JSONObject data = json.getJSONObject("data");
                    String token = JsonHelper.INSTANCE.getString(data, "token");
                    // A missing token leaves deviceId absent, so hasDeviceId stays false and the
                    // next loadDeviceId call tries init again.
                    if (token != null) {
                        deviceStorage.put("deviceId", token);
                    }
                    int clientStatus = JsonHelper.INSTANCE.getInt(data, "status");
                    JSONObject invitation = JsonHelper.INSTANCE.getJsonObject(data, "invitation");

                    String code = JsonHelper.INSTANCE.getString(invitation, "code");
                    int remaining = JsonHelper.INSTANCE.getInt(invitation, "count");
                    setInvitationCode(code);
                    // Listeners that also implement IndexSelectionListener get the client status
                    // before onResult is called.
                    if (callback instanceof IndexSelectionListener) {
                        ((IndexSelectionListener) callback).onIndexSelected(clientStatus);
                    }

                    JSONObject config = JsonHelper.INSTANCE.getJsonObject(data, "config");
                    // The invitation code is already cached at this point, but without a config
                    // block the callback gets false with empty values. With freeAdsExpire 5000 and
                    // current 2000 it gets true, the code, the count and 3000.
                    if (config != null) {
                        long adFreeExpire = JsonHelper.INSTANCE.getLong(config, "freeAdsExpire");
                        long current = JsonHelper.INSTANCE.getLong(config, "current");

                        long delta = adFreeExpire - current;

                        boolean adFree = adFreeExpire > current;
                        log("ads free: " + adFree);
                        callback.onResult(adFree, code, remaining, delta);
                        return;
                    }
                    callback.onResult(false, "", 0, 0);
                    return;
                }
                callback.onResult(false, "", 0, 0);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        });
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Checks only that the key exists, so a stored empty string still counts as registered.
     */
    public final boolean hasDeviceId() {
        return deviceStorage.contains("deviceId");
    }

    public final String getDeviceId() {
        String deviceId = deviceStorage.getString("deviceId", "");
        return deviceId == null ? "" : deviceId;
    }

    /**
     * The caller's listener gets the raw response string, and no error listener is attached.
     */
    public final void loadLandingPage(SuccessListener<String> listener) {
        String url = ApiUrls.baseUrl + "system/splash/fetch";

        HttpRequest2 request = new HttpRequest2(url,
                getParams().toString(), listener);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    public final void registerFcmIfNeeded() throws JSONException {
        // The flag is keyed by version code, so version code 42 reads "version-42". An app update
        // therefore starts with no flag and registers again.
        boolean hasRegistered = deviceStorage.getBoolean("version-" + DateUtils3.getVersionCode(), false);

        if (!hasRegistered) {
            // A token buffered by register is tried first, and Firebase is asked only when that is
            // empty.
            String pushToken = deviceStorage.getString("fcmToken", null);
            if (pushToken == null || pushToken.length() == 0) {
                try {
                    // Task.getResult throws if the token task has not completed yet. The exception
                    // is swallowed, and registration then waits for the task to succeed.
                    pushToken = FirebaseMessaging.getInstance().getToken().getResult();
                } catch (Exception e) {
                }
                // Still empty here means the Firebase task has no result yet. Registration moves
                // into its success listener, and the method returns so no request is sent with an
                // empty token now.
                if (pushToken == null || pushToken.length() == 0) {
                    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                        log("fcm token: " + token);
                        try {
                            doRegister(token == null ? "" : token);
                        } catch (JSONException e) {
                            throw sneakyThrow(e);
                        }
                    });
                    return;
                }
            }
            log("fcm token: " + pushToken);
            doRegister(pushToken == null ? "" : pushToken);
        }
    }

    /**
     * Before a deviceId exists the token is only buffered for registerFcmIfNeeded. Afterwards it
     * is sent at once, whatever the version flag says.
     */
    public final void register(String token) throws JSONException {
        if (deviceStorage.contains("deviceId")) {
            doRegister(token);
        } else {
            deviceStorage.put("fcmToken", token);
        }
    }

    /**
     * The version flag is set only on status 1. Any other status, or a failed request with its
     * null error listener, leaves the flag false so a later registerFcmIfNeeded call tries again.
     */
    private final void doRegister(String token) throws JSONException {
        JSONObject params = getParams();
        params.put("token", token);
        params.put("provider", "Google-FCM");

        String url = ApiUrls.baseUrl + getPushRegisterApi();
        GsonRequest<BaseResponse> request = new GsonRequest<>(url, BaseResponse.class,
                params.toString(), response -> {
            if (response.status == 1) {
                deviceStorage.put("version-" + DateUtils3.getVersionCode(), true);
            }
        }, null);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Status 1 saves the user, stores its id, posts a LoginEvent and reports true with "". Codes
     * 40002001 and 40002002 report true with null, and a network error reports false with null.
     * Any other status, or an exception while reading the user fields, calls nothing.
     */
    public final void migrate(Context context, long userId, StatusCallback statusCallback) throws JSONException {
        LoginChecker userManager = new LoginChecker(context);

        SuccessListener<String> listener = response -> {
            JSONObject json;
            try {
                json = new JSONObject(response);
            } catch (Exception e) {
                return;
            }

            try {
                int status = JsonHelper.INSTANCE.getInt(json, "status");
                switch (status) {
                    case 1: {
                        JSONObject jsonUser = json.getJSONObject("data");
                        UserInfo user = new UserInfo();
                        try {
                            user.userId = jsonUser.getInt("id");
                            user.userName = jsonUser.getString("nickName");
                            user.aviator = jsonUser.getString("picture");

                            JSONObject account = JsonHelper.INSTANCE.getJsonObject(jsonUser, "pgcAccount");
                            // pgcAccount is optional, so pgcId stays null when the response has
                            // none.
                            user.pgcId = account != null ? account.getString("id") : null;

                            Logger2.log("BaseLoginActivity", "user->" + user);
                            userManager.saveUser(user);

                            // Works because every instance opens the same common_storage module,
                            // so setUserId reaches the values that getParams reads as uid.
                            SaasClient client = new SaasClient();
                            client.setUserId("" + user.userId);

                            EventBus.getDefault().post(new LoginEvent(user));
                            if (statusCallback != null) {
                                statusCallback.onStatusChanged(true, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 40002001:
                    case 40002002: {
                        if (statusCallback != null) {
                            statusCallback.onStatusChanged(true, null);
                        }
                    }
                    break;
                }
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        };

        String url = ApiUrls.baseUrl + "user/api/migrate";
        JSONObject params = getParams();
        params.put("id", userId);
        HttpRequest2 request = new HttpRequest2(url,
                params.toString(), listener, error -> {
            if (statusCallback != null) {
                statusCallback.onStatusChanged(false, null);
            }
        });
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    public final String getInvitationCode() {
        String invitationCode = deviceStorage.getString("invitationCode", "");
        return invitationCode == null ? "" : invitationCode;
    }

    /**
     * push device status:
     * <pre>
     *     // 1: received
     *     // 2: notification displayed
     *     // 3: received and displayed
     *     // 7: launched
     * </pre>
     */
    private final void reportPushEvent(final int action, final String msgId, final String event, final String refId) {
        // Events are only stored here, and flushOneTime sends them later. A JSONException while
        // filling params is printed, and the record is still stored.
        JSONObject params = getParams();

        try {
            params.put("msgId", msgId);
            params.put("action", action);
            params.put("event", event);
            params.put("refId", refId);
            params.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        log("report: " + params);
        String key = "pushes://" + msgId + ":" + event + "-" + action;
        storage.put(key, params.toString());
    }

    public final void reportPushReceived(String msgId, String event, String refId) {
        reportPushEvent(1, msgId, event, refId);
    }

    public final void reportPushDisplay(String msgId, String event, String refId) {
        reportPushEvent(2, msgId, event, refId);
    }

    public final void reportPushReceivedAndDisplay(String msgId, String event, String refId) {
        reportPushEvent(3, msgId, event, refId);
    }

    public final void reportPushLaunched(String messageId, String event, String refId) {
        reportPushEvent(7, messageId, event, refId);
    }

    public final void reportAzanPopup(String msgId) {
        String key = getCurrentDate();
        String all = storage.getString(key, "[]");
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(all);
            JSONObject param = new JSONObject();
            param.put("msgId", msgId);
            param.put("action", 1);
            param.put("date", System.currentTimeMillis());
            jsonArray.put(param);
            storage.put(key, jsonArray.toString());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends the stored push reports, removing them once the server accepted them.
     */
    public void flushOneTime(int max) {
        try {
            String url = ApiUrls.baseUrl + "push/api/activity";
            JSONObject params = getParams();
            JSONArray activities = new JSONArray();
            ArrayList<String> keys = new ArrayList<>();
            int count = 0;
            // Only keys collected before the break are removed after a success, so the rest wait
            // for a later call.
            for (TrayItem item : storage.getAll()) {
                String key = item.getKey();
                log("all: " + key + "->" + item.getValue());
                if (!key.startsWith("pushes://")) {
                    continue;
                }
                // The key is recorded before the null check, so a null-valued entry is deleted on
                // success without having been sent.
                keys.add(key);
                String value = item.getValue();
                if (value == null) {
                    continue;
                }
                activities.put(new JSONObject(value));
                // The break comes after the entry is added, so with max = 2 at most two activities
                // go into one request.
                if (++count >= max) {
                    break;
                }
            }
            log("flush: " + activities);
            if (activities.length() > 0) {
                params.put("activities", activities);
                GsonRequest<BaseResponse> request = new GsonRequest<>(url, BaseResponse.class,
                        params.toString(), response -> {
                    // On any other status, or on a network error, every entry stays stored and is
                    // sent again by the next flush.
                    if (response.status == 1) {
                        for (String key : keys) {
                            storage.remove(key);
                        }
                    }
                }, error -> {
                });
                DefaultApplication.getInstance().addToRequestQueue(request);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Everything in this class logs under the one "HttpFlush" tag, apart from the token and user
     * messages logged directly through Logger2.
     */
    private final void log(String s) {
        Logger2.log("HttpFlush", s);
    }

    public final int getMAX_RETRY_TIMES() {
        return MAX_RETRY_TIMES;
    }

    public final int getRetries() {
        return retries;
    }

    public final void setRetries(int retries) {
        this.retries = retries;
    }

    public final void setTodayRetries(int todayRetries) {
        this.todayRetries = todayRetries;
    }

    public final int getTodayRetries() {
        return todayRetries;
    }

    public final TrayPreferences getGeneralStorage() {
        return generalStorage;
    }

    public final TrayPreferences getStorage() {
        return storage;
    }

    /**
     * Uses the device's default time zone. Locale.ENGLISH keeps the digits ASCII, so the day keys
     * in push_reports stay comparable.
     */
    public final String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        return sdf.format(new Date());
    }

    public final TrayPreferences getDeviceStorage() {
        return deviceStorage;
    }

    public final String getCurrentTime() {
        // hh is the 12-hour field and the pattern has no AM/PM marker, so 3 PM prints as 03.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd hh:mm:ss", Locale.ENGLISH);
        return sdf.format(new Date());
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
