/*
 * Runnable that trims the identifier and stores it in the attribute state, then tracks it
 * lower-cased together with the attribute, which is lower-cased when present.
 */
package app.plugin;

public class TrackAttributeTask implements Runnable {
    final String identifier;
    final String attribute;

    TrackAttributeTask(String identifier, String attribute) {
        this.identifier = identifier;
        this.attribute = attribute;
    }

    @Override
    public void run() {
        String id = identifier.trim();
        String attr = this.attribute;
        if (attr != null) {
            attr = attr.toLowerCase();
        }

        // The identifier is stored in its original case and tracked lower-cased. For example, "
        // Foo " is stored as "Foo" and tracked as "foo".
        JobRunner.getAttributeState(JobRunner.appContext).storeItem(id);
        AttributeTracker.track(id.toLowerCase(), attr);
    }
}
