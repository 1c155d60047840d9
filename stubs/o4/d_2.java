// Stand-in for the host (Flutter's engine): the binary messenger that channels are opened on.
package o4;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    /** The handler that each channel set, by channel name; the host's side calls it from here. */
    public final Map<String, Object> handlers = new HashMap<>();
}
