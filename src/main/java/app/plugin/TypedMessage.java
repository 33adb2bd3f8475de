/*
 * Message of type TYPED holding two flags and a text under codes 6145 to 6147; the constructor is
 * private, so other classes cannot call it directly.
 */
package app.plugin;

public class TypedMessage extends BaseMessage {


    private TypedMessage(boolean flag1, boolean flag2, String text)
    {
        super(MessageType.TYPED);


        this.properties.put(CODE_6145, flag1);
        this.properties.put(CODE_6146, flag2);
        this.properties.put(CODE_6147, text);
    }


    public boolean getSecondFlag()
    {
        return this.getBoolean(CODE_6146);
    }


    public boolean getFirstFlag()
    {
        return this.getBoolean(CODE_6145);
    }


    public String getText()
    {
        return this.getString(CODE_6147);
    }

}
