/*
 * Parses each JSON number as a BigDecimal and returns a Double, Long or Integer depending on its
 * scale and range.
 */
package unnamed;

import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.math.BigDecimal;

public class SmartNumberStrategy implements ToNumberStrategy {

    @Override
    public Number readNumber(JsonReader in) throws IOException {

        BigDecimal bigDecimal = new BigDecimal(in.nextString());
        // "2.50" has scale 2 and becomes a double; "1E3" has scale -3 and goes on to the integer
        // checks.
        if (bigDecimal.scale() > 0) return bigDecimal.doubleValue();

        if (bigDecimal.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0
                || bigDecimal.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) < 0) return bigDecimal.longValue();

        return bigDecimal.intValue();
    }

}
