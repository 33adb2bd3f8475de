/*
 * Base for typed messages that keep their fields in a map keyed by integer codes. Subclasses put
 * values under the CODE_ constants in their constructors and read them back through getString,
 * getBoolean and getInt. These return an empty string, false or zero when a code is absent. The
 * message type is fixed at construction.
 */
package app.plugin;

import java.util.HashMap;
import java.util.Map;

public class BaseMessage {

    /**
     * Keys for the properties map; each subclass uses its own subset, for example TypedMessage
     * with 6145 to 6147.
     */
    protected static final int CODE_257 = 257;

    protected static final int CODE_8450 = 8450;

    protected static final int CODE_1796 = 1796;

    protected static final int CODE_8705 = 8705;

    protected static final int CODE_1797 = 1797;

    protected static final int CODE_6146 = 6146;

    protected static final int CODE_1027 = 1027;

    protected static final int CODE_8706 = 8706;

    protected static final int CODE_6145 = 6145;

    protected static final int CODE_1798 = 1798;

    protected static final int CODE_2049 = 2049;

    protected static final int CODE_17664 = 17664;

    protected static final int CODE_8451 = 8451;

    protected static final int CODE_1794 = 1794;

    protected static final int CODE_5 = 5;

    protected static final int CODE_1029 = 1029;

    protected static final int CODE_1 = 1;

    protected static final int CODE_8707 = 8707;

    protected static final int CODE_16384 = 16384;

    protected static final int CODE_12291 = 12291;

    protected static final int CODE_12290 = 12290;

    protected static final int CODE_1795 = 1795;

    protected static final int CODE_1793 = 1793;

    protected static final int CODE_1026 = 1026;

    protected static final int CODE_1025 = 1025;

    protected static final int CODE_1030 = 1030;

    protected static final int CODE_5634 = 5634;

    protected static final int CODE_17153 = 17153;

    protected static final int CODE_6147 = 6147;

    protected static final int CODE_16640 = 16640;

    protected static final int CODE_513 = 513;

    protected static final int CODE_17408 = 17408;

    protected static final int CODE_2 = 2;

    protected static final int CODE_1028 = 1028;

    protected static final int CODE_16897 = 16897;

    protected static final int CODE_4 = 4;

    protected static final int CODE_769 = 769;

    protected static final int CODE_5633 = 5633;

    protected static final int CODE_1281 = 1281;

    protected static final int CODE_12289 = 12289;

    protected static final int CODE_3 = 3;

    protected static final int CODE_1537 = 1537;


    /**
     * Raw map keyed by boxed Integer codes; it holds whatever the subclass stored, and the typed
     * getters cast values without checking.
     */
    protected Map properties;
    protected MessageType messageType;


    protected BaseMessage(MessageType messageType)
    {
        this.properties = new HashMap();
        this.messageType = messageType;
    }


    public MessageType getMessageType()
    {
        return this.messageType;
    }


    /**
     * A non-String value under the code throws ClassCastException; a missing code and a stored
     * null both give the empty string.
     */
    protected String getString(int code)
    {
        Object o = this.properties.get(Integer.valueOf(code));

        if (o != null)
        {
            return (String) o;
        }
        else
        {
            return "";
        }
    }


    /**
     * A missing code reads as false, which callers cannot tell apart from a stored false.
     */
    protected boolean getBoolean(int code)
    {
        Object o = this.properties.get(Integer.valueOf(code));

        if (o != null)
        {
            return ((Boolean) o).booleanValue();
        }
        else
        {
            return false;
        }
    }


    /**
     * A missing code reads as 0; a value stored as another Number type, such as Long, fails the
     * Integer cast.
     */
    protected int getInt(int code)
    {
        Object o = this.properties.get(Integer.valueOf(code));

        if (o != null)
        {
            return ((Integer) o).intValue();
        }
        else
        {
            return 0;
        }
    }

}
