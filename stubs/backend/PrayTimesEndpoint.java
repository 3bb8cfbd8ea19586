// Stands in for the app backend's prayer-times endpoint (prayer/times), which PrayTimeRequest posts
// to: computes the times of today and the following days for the posted coordinates (or for a zone
// of the small table below) by the sun's position, in the device's time zone that the request
// carries, and answers in the form of PrayTimeResultData.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PrayTimesEndpoint implements BackendServer.Endpoint {
    static final int DAYS = 7;
    static final double KAABA_LAT = 21.4225, KAABA_LNG = 39.8262;

    /** Zones the app itself names: country, state, zone, latitude, longitude. */
    static final Object[][] ZONES = {
            {"Indonesia", "DKI Jakarta", "Kota Jakarta", -6.1754, 106.8272},
            {"Singapore", "Singapore", "Singapore", 1.2897, 103.8501},
            {"Malaysia", "Kuala Lumpur", "Kuala Lumpur", 3.1390, 101.6869},
    };

    /** Twilight angles of Fajr and Isha for the methods the app names (method_jakim, _muis, _indo). */
    static final Map<String, double[]> METHODS = Map.of(
            "jakim", new double[] {18, 18}, "muis", new double[] {20, 18}, "indo", new double[] {20, 18});
    static final double[] DEFAULT_METHOD = {18, 17};

    @Override
    public JsonElement answer(String path, JsonObject req) {
        String zone = text(req, "zone");
        Map<String, Object> result = new LinkedHashMap<>();
        List<Map<String, String>> days = new ArrayList<>();
        Object[] known = null;
        Double lat = null, lng = null;
        if (!text(req, "lat").isEmpty() && !text(req, "long").isEmpty()) {
            lat = Double.parseDouble(text(req, "lat"));
            lng = Double.parseDouble(text(req, "long"));
            known = nearestZone(lat, lng);
        }
        for (Object[] z : ZONES) {
            if (lat == null && z[2].equals(zone)) {
                known = z;
                lat = (Double) z[3];
                lng = (Double) z[4];
            }
        }
        if (lat != null) {
            ZoneId tz = text(req, "timezone").isEmpty() ? ZoneOffset.UTC : ZoneId.of(text(req, "timezone"));
            double[] angles = METHODS.getOrDefault(text(req, "method").toLowerCase(), DEFAULT_METHOD);
            LocalDate today = LocalDate.now(tz);
            for (int i = 0; i < DAYS; i++) {
                LocalDate date = today.plusDays(i);
                double offset = tz.getRules().getOffset(date.atStartOfDay()).getTotalSeconds() / 3600.0;
                days.add(times(date, lat, lng, offset, angles));
            }
            result.put("location", lat + "," + lng);
            result.put("qiblaDirection", qibla(lat, lng));
        }
        result.put("status", days.isEmpty() ? 0 : 1);
        result.put("searchKey", zone.isEmpty() ? result.get("location") : zone);
        result.put("source", "calculated");
        result.put("solatTimesList", days);
        if (!zone.isEmpty()) {
            result.put("address", Map.of("country", text(req, "country"), "state", text(req, "state"), "zone", zone));
        } else if (known != null) {
            result.put("address", Map.of("country", known[0], "state", known[1], "zone", known[2]));
        }
        return new Gson().toJsonTree(result);
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString().trim() : "";
    }

    /** The table's zone within 50 km of the point, if any. */
    private static Object[] nearestZone(double lat, double lng) {
        for (Object[] z : ZONES) {
            double dLat = Math.toRadians((Double) z[3] - lat), dLng = Math.toRadians((Double) z[4] - lng);
            double x = dLng * Math.cos(Math.toRadians(lat));
            if (6371 * Math.sqrt(x * x + dLat * dLat) < 50) return z;
        }
        return null;
    }

    /** The day's times as "HH:mm" under the app's keys, with "solatDate" as yyyyMMdd. */
    static Map<String, String> times(LocalDate date, double lat, double lng, double tzHours, double[] angles) {
        // Julian day of the date's local noon-based reckoning at this longitude.
        double jd = date.toEpochDay() + 2440587.5 - lng / (15 * 24);
        double fajr = sunAngleTime(jd, lat, angles[0], 5 / 24.0, true);
        double sunrise = sunAngleTime(jd, lat, 0.833, 6 / 24.0, true);
        double dhuhr = midDay(jd, 12 / 24.0);
        double decl = sun(jd + 13 / 24.0)[0];
        double asrAltitude = Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        double asr = sunAngleTime(jd, lat, -asrAltitude, 13 / 24.0, false);
        double sunset = sunAngleTime(jd, lat, 0.833, 18 / 24.0, false);
        double isha = sunAngleTime(jd, lat, angles[1], 18 / 24.0, false);
        double shift = tzHours - lng / 15;
        Map<String, String> day = new LinkedHashMap<>();
        day.put("solatDate", date.format(DateTimeFormatter.BASIC_ISO_DATE));
        put(day, "imsak", fajr + shift, -10);
        put(day, "subuh", fajr + shift, 0);
        put(day, "syuruk", sunrise + shift, 0);
        put(day, "zohor", dhuhr + shift, 0);
        put(day, "asar", asr + shift, 0);
        put(day, "maghrib", sunset + shift, 0);
        put(day, "isyak", isha + shift, 0);
        return day;
    }

    /** A time the sun never reaches that day (far north or south) is left out. */
    private static void put(Map<String, String> day, String key, double hours, int minutes) {
        if (Double.isNaN(hours)) return;
        long total = Math.round(hours * 60) + minutes;
        total = ((total % 1440) + 1440) % 1440;
        day.put(key, String.format("%02d:%02d", total / 60, total % 60));
    }

    /** Declination (degrees) and equation of time (hours) of the sun at Julian day jd. */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = fixAngle(Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l)))) / 15;
        double eqt = q / 15 - ra;
        if (eqt > 12) eqt -= 24;
        if (eqt < -12) eqt += 24;
        return new double[] {Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l))), eqt};
    }

    /** Solar noon in hours of mean time at the longitude; t is the day fraction it is near. */
    private static double midDay(double jd, double t) {
        return 12 - sun(jd + t)[1];
    }

    /** When the sun stands angle degrees below the horizon, before (ccw) or after noon. */
    private static double sunAngleTime(double jd, double lat, double angle, double t, boolean ccw) {
        double decl = Math.toRadians(sun(jd + t)[0]), phi = Math.toRadians(lat);
        double hours = Math.toDegrees(Math.acos((-Math.sin(Math.toRadians(angle)) - Math.sin(decl) * Math.sin(phi))
                / (Math.cos(decl) * Math.cos(phi)))) / 15;
        return midDay(jd, t) + (ccw ? -hours : hours);
    }

    private static double fixAngle(double a) {
        return a - 360 * Math.floor(a / 360);
    }

    /** Bearing from north to the Kaaba, in degrees. */
    static double qibla(double lat, double lng) {
        double phi = Math.toRadians(lat), dLng = Math.toRadians(KAABA_LNG - lng);
        return fixAngle(Math.toDegrees(Math.atan2(Math.sin(dLng),
                Math.cos(phi) * Math.tan(Math.toRadians(KAABA_LAT)) - Math.sin(phi) * Math.cos(dLng))));
    }
}
