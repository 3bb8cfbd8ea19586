/*
 * Serializable in-app message record, plus a companion that builds a list of messages from a
 * remote config string. loadMessages reads the JSON text for a key through AdConfig and asks once
 * more if the first read is null or empty. parseMessages then turns each object of the JSON array
 * into one message, filtering on the url prefix. The priority, persistent and preview keys are
 * optional and the rest are required. Any parse error discards the whole list and yields an empty
 * one.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONArray;
import org.json.JSONObject;

public final class InAppMessage implements Serializable {

   /**
    * Stateless holder for the static helpers, built with a null marker.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final int DEFAULT_INTERVAL;
   private static final int DEFAULT_PRIORITY;
   private static final int NO_PRIORITY;
   private String banner;
   private String content;
   private String cta;
   private String id;
   private int interval;
   private int maxTries;
   private boolean persistent;
   private String preview;
   private int priority;
   private String title;
   private String url;


   static {
      // DEFAULT_INTERVAL is 10 and is exposed through getDefaultInterval.
      int interval = 10;
      DEFAULT_INTERVAL = interval;
      DEFAULT_PRIORITY = 1;
      NO_PRIORITY = -1;
   }

   public InAppMessage() {
      // Mask 2047 sets all 11 low bits (2^11 - 1), so every field takes its default: empty
      // strings, zero numbers and false. interval becomes 0 here, not DEFAULT_INTERVAL.
      this(null, null, null, null, null, null, 0, 0, 0, false, null, 2047, null);
   }

   /**
    * Stores each argument as given, with no null or range checks.
    */
   public InAppMessage(String id, String title, String content, String banner, String cta, String url, int interval, int maxTries, int priority, boolean persistent, String preview) {
      super();
      this.id = id;
      this.title = title;
      this.content = content;
      this.banner = banner;
      this.cta = cta;
      this.url = url;
      this.interval = interval;
      this.maxTries = maxTries;
      this.priority = priority;
      this.persistent = persistent;
      this.preview = preview;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public InAppMessage(String id, String title, String content, String banner, String cta, String url, int interval, int maxTries, int priority, boolean persistent, String preview, int mask, DefaultConstructorMarker marker) {
      // Bits follow parameter order, from bit 0 for id to bit 10 for preview. Mask 192 (64 + 128)
      // zeroes only interval and maxTries. The marker is not read.
      this((mask & 1) != 0 ? "" : id,
            (mask & 2) != 0 ? "" : title,
            (mask & 4) != 0 ? "" : content,
            (mask & 8) != 0 ? "" : banner,
            (mask & 16) != 0 ? "" : cta,
            (mask & 32) != 0 ? "" : url,
            (mask & 64) != 0 ? 0 : interval,
            (mask & 128) != 0 ? 0 : maxTries,
            (mask & 256) != 0 ? 0 : priority,
            (mask & 512) != 0 ? false : persistent,
            (mask & 1024) != 0 ? "" : preview);
   }

   public static final int getDefaultInterval() {
      return DEFAULT_INTERVAL;
   }

   public final String getBanner() {
      return this.banner;
   }

   public final String getContent() {
      return this.content;
   }

   public final String getCta() {
      return this.cta;
   }

   public final String getId() {
      return this.id;
   }

   public final int getInterval() {
      return this.interval;
   }

   public final int getMaxTries() {
      return this.maxTries;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getPreview() {
      return this.preview;
   }

   public final int getPriority() {
      return this.priority;
   }

   public final String getUrl() {
      return this.url;
   }

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Forwards to the static getter, so both return 10.
       */
      public final int getDefaultInterval() {
         return InAppMessage.getDefaultInterval();
      }

      /**
       * A missing required key or a wrong type throws and the catch returns an empty list, so one
       * bad object also loses every message parsed before it.
       */
      private List<InAppMessage> parseMessages(Context context, String jsonText) {
         try {
            List<InAppMessage> messages = new ArrayList<>();
            JSONArray json = new JSONArray(jsonText);
            int length = json.length();
            for (int i = 0; i < length; i++) {
               JSONObject item = json.getJSONObject(i);
               boolean hasUrl = item.has("url");
               // Reset for each object, so one item's preview never carries over to the next.
               String preview = "";
               String url;
               if (hasUrl) {
                  url = item.getString("url");
               } else {
                  // A missing url becomes the empty string before the prefix test.
                  url = "";
               }
               String packageName = context.getPackageName();
               // messages that link into this app itself are skipped
               if (!StringUtils.startsWith$default(url, packageName, false, 2, null)) {
                  // id, title, content, banner, cta, interval and maxTries are required; getString
                  // and getInt throw when a key is absent.
                  String id = item.getString("id");
                  String title = item.getString("title");
                  String content = item.getString("content");
                  String banner = item.getString("banner");
                  String cta = item.getString("cta");
                  int interval = item.getInt("interval");
                  int maxTries = item.getInt("maxTries");
                  // A missing priority gives 0 and a missing persistent gives false.
                  int priority = item.has("priority") ? item.getInt("priority") : 0;
                  boolean persistent = item.has("persistent") ? item.getBoolean("persistent") : false;
                  if (item.has("preview")) {
                     preview = item.getString("preview");
                  }
                  messages.add(new InAppMessage(id, title, content, banner, cta, url, interval, maxTries, priority, persistent, preview));
               }
            }
            return messages;
         } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
         }
      }

      /**
       * A new AdConfig is made for each read. The result is never null: it is empty when both
       * reads give null or empty text.
       */
      public final List<InAppMessage> loadMessages(Context context, String remoteKey) {
         List<InAppMessage> messages = new ArrayList<>();
         String jsonText = (new AdConfig()).getRemoteString(remoteKey);
         if(StringUtils.isNullOrEmpty(jsonText)) {
            // second attempt when the first lookup returned nothing
            jsonText = (new AdConfig()).getRemoteString(remoteKey);
         }

         if(!StringUtils.isNullOrEmpty(jsonText)) {
            messages.addAll(this.parseMessages(context, jsonText));
         }

         return messages;
      }
   }
}
