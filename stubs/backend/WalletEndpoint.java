// Stands in for the backend's wallet (system/wallet/...): keeps each user's gold balance and the
// payments made from it. A top-up needs a store purchase that the backend verifies; no purchase is
// ever paid here, so every top-up is refused and no gold is added.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WalletEndpoint implements BackendServer.Endpoint {
    private final Map<String, Integer> balances = new HashMap<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        WalletEndpoint wallet = new WalletEndpoint();
        for (String action : new String[]{"balance", "top-up", "pay", "history"}) {
            endpoints.put("system/wallet/" + action, wallet);
        }
    }

    @Override
    public synchronized JsonElement answer(String path, JsonObject body) {
        String uid = text(body, "uid");
        int balance = balances.getOrDefault(uid, 0);
        switch (path.substring("system/wallet/".length())) {
            case "top-up":
                return refused("The purchase " + text(body, "receipt") + " of " + text(body, "item") + " was not paid.");
            case "pay":
                if (!sign(body).equals(text(body, "sign"))) return refused("Bad signature.");
                int price = body.get("price").getAsInt() * body.get("quantity").getAsInt();
                if (price < 0 || price > balance) return refused("Not enough gold: the balance is " + balance + ".");
                balances.put(uid, balance - price);
                JsonObject record = body.deepCopy();
                record.remove("sign");
                record.addProperty("createdAt", System.currentTimeMillis());
                history.computeIfAbsent(uid, u -> new ArrayList<>()).add(record);
                return balance(balance - price);
            case "history":
                JsonArray list = new JsonArray();
                history.getOrDefault(uid, new ArrayList<>()).forEach(list::add);
                JsonObject answer = balance(balance);
                answer.add("data", list);
                return answer;
            default:
                return balance(balance);
        }
    }

    /** The upper-case MD5 the app signs a payment with. */
    private static String sign(JsonObject body) {
        String text = text(body, "app_name_") + "Android" + text(body, "uid") + text(body, "type") + text(body, "item")
                + "-" + text(body, "quantity") + "-" + text(body, "price") + "-" + text(body, "biz_no");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject balance(int balance) {
        JsonObject data = new JsonObject();
        data.addProperty("balance", balance);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject refused(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
