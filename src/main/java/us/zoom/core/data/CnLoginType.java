package us.zoom.core.data;

/** The ways of signing in that a login callback reports on (none is named by the code here). */
public enum CnLoginType {
}
