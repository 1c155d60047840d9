// Stand-in for the host (Flutter's engine): a method call with its arguments as a map.
package G4;

import java.util.Map;

public final class n_2 {
    public final String a;
    private final Map<String, ?> arguments;

    public n_2(String method, Map<String, ?> arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null where it is absent. */
    public final Object a(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
