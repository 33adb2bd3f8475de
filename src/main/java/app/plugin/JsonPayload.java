/*
 * Pairs a JSON array with a JSON object; the package-private constructor keeps construction inside
 * this package.
 */
package app.plugin;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPayload {

  public JSONArray jsonArray;
  public JSONObject jsonObject;

  JsonPayload(JSONArray jsonArray, JSONObject jsonObject){
    this.jsonArray = jsonArray;
    this.jsonObject = jsonObject;
  }
}
