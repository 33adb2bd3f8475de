/*
 * Names the database columns that store in-app messages; implementing BaseColumns also brings in
 * the standard _ID and _COUNT names.
 */
package app.plugin;

import android.provider.BaseColumns;

abstract class InAppMessageColumns implements BaseColumns {
  public static final String messageId = "message_id";
  public static final String inAppMessage = "in_app_message";
  public static final String clickIds = "click_ids";
  public static final String displayedInSession = "displayed_in_session";
  public static final String lastDisplay = "last_display";
  public static final String displayQuantity = "display_quantity";
}
