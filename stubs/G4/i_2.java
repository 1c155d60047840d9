// Stand-in for the host (Flutter's engine): a method channel (kind 1) or an event channel (kind 0).
package G4;

import o4.d_2;

public final class i_2 {
    private final d_2 messenger;
    private final String name;

    public i_2(d_2 messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the method-call handler. */
    public final void b(o handler) {
        messenger.handlers.put(name, handler);
    }

    /** Sets the stream handler. */
    public final void c(h_2 handler) {
        messenger.handlers.put(name, handler);
    }
}
