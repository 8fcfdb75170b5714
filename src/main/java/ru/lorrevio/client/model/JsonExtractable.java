/*
 * Implementations copy their fields out of a parsed JSON object.
 */
package ru.lorrevio.client.model;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonExtractable {

    public void extract(JSONObject json) throws JSONException;

}
