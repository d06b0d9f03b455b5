/*
 * Parses JSON strings into typed objects with a default-configured Gson instance, logging
 * malformed input rather than throwing it.
 */
package fr.ixsator.product.data.json;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import fr.ixsator.product.domain.json.JsonParser;

import javax.inject.Singleton;

@Singleton
public class GsonParser implements JsonParser {

    private final static String TAG = GsonParser.class.getSimpleName();

    private final Gson gson;

    public GsonParser() {
        gson = new GsonBuilder().create();
    }

    /**
     * Malformed JSON is logged and turned into a null result, so callers must handle null; other
     * runtime exceptions from Gson still propagate.
     */
    @Override
    public <T> T fromJson(String jsonString, Class<T> classType) {
        try {
            return gson.fromJson(jsonString, classType);
        } catch (JsonSyntaxException jsonSyntaxException) {
            Log.e(TAG, "Invalid json", jsonSyntaxException);
            return null;
        }
    }
}
