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
}
