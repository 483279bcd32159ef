package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The app's one Gson: numbers in untyped JSON read as Integer, Long or Double (SmartNumberStrategy). */
public final class GsonHolder {

    public static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(new SmartNumberStrategy()).create();

    private GsonHolder() {
    }

    public static Gson getGson() {
        return gson;
    }

    /** Parses json as type, or gives null for an empty body or text that is not JSON of that type. */
    public static <T> T fromJsonOrNull(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
