/*
 * Callback that reports a single event as one of three exception kinds, each carrying a lowercase
 * name.
 */
package us.zoom.core.interfaces;

public interface ITrackEventCallback {
    void reportException(ExceptionType exceptionType);

    enum ExceptionType {
        CREATE("create"),
        READ("read"),
        WRITE("write");

        private final String typeName;
        ExceptionType(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Builds a new array on each call, in declaration order, so a caller may change it freely.
         */
        public static ExceptionType[] getAllTypes() {
            return new ExceptionType[]{CREATE, READ, WRITE};
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
