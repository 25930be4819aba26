/*
 * Gson adapter that turns a JSON string into a Joda DateTime through the DateTime(Object)
 * constructor.
 */
package pl.cysator.deepandroid.network.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class DateTimeDeserializer implements JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        DateTime result;
        try {
            result = new DateTime(json.getAsJsonPrimitive().getAsString());
        } catch (Exception e) {
            e.printStackTrace();
            result = DateTime.now();
        }
        return result;
    }
}
