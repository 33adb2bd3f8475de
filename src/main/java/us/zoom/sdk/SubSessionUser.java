/*
 * Identifies one sub session member by a GUID string and a user name.
 */
package us.zoom.sdk;

public interface SubSessionUser {
   String getUserGUID();

   String getUserName();
}
