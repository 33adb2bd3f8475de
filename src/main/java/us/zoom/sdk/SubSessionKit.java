/*
 * Read-only view of one sub session, giving its ID, name and user list, plus a join call that
 * returns an int result.
 */
package us.zoom.sdk;

import java.util.List;

public interface SubSessionKit {
   String getSubSessionID();

   String getSubSessionName();

   List<SubSessionUser> getSubSessionUserList();

   int joinSubSession();
}
