package us.zoom.video_sdk;

import us.zoom.core.event.IUIElement;

/**
 * Delegate for event action.
 */
public abstract class EventAction {

    public String actionName;

    /**
     * Constructor of the class.
     */
    public EventAction() {
        actionName = null;
    }

    /**
     * Constructor of the class.
     * @param actionNameIn action's name for the event
     */
    public EventAction(String actionNameIn) {
        actionName = actionNameIn;
    }

    /**
     * Client of this class implements event handling inside this method.
     * @param receiver the recipient of {@link IUIElement} object
     */
    public abstract void perform(IUIElement receiver);

    /**
     * Get the action's name for the event.
     * @return return the action' name
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * Get the description for the action.
     * @return the description.
     */
    @Override
    public String toString() {
        return "[EventAction:" + actionName + "]";
    }
}
