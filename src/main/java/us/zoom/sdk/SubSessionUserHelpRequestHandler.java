/*
 * Reports who asked for help and from which sub session, and lets the handler either ignore the
 * request or join that sub session.
 */
package us.zoom.sdk;

public interface SubSessionUserHelpRequestHandler {
   String getRequestSubSessionName();

   String getRequestUserName();

   int ignore();

   int joinSubSessionByUserRequest();
}
