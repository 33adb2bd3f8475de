/*
 * Holds optional direct and indirect outcome bodies and turns them into JSON. The setters return
 * this, so calls can be chained. toJson writes each body under its key only when that body is
 * non-null: with both null the result is {}, and with only the direct body set it is {"direct":
 * ...}.
 */
package app.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class OutcomeSource {
    private static final String DIRECT_KEY = "direct";
    private static final String INDIRECT_KEY = "indirect";

    private OutcomeBody directBody;
    private OutcomeBody indirectBody;

    public OutcomeSource(OutcomeBody directBody, OutcomeBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    public OutcomeBody getDirectBody() {
        return directBody;
    }

    public OutcomeSource setDirectBody(OutcomeBody directBody) {
        this.directBody = directBody;
        return this;
    }

    public OutcomeBody getIndirectBody() {
        return indirectBody;
    }

    public OutcomeSource setIndirectBody(OutcomeBody indirectBody) {
        this.indirectBody = indirectBody;
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject bodyObj = new JSONObject();
        if (directBody != null) {
            bodyObj.put(DIRECT_KEY, directBody.toJson());
        }

        if (indirectBody != null) {
            bodyObj.put(INDIRECT_KEY, indirectBody.toJson());
        }

        return bodyObj;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{directBody=" + directBody + ", indirectBody=" + indirectBody + '}';
    }
}
