// Stand-in for the host (Flutter's engine): the sink that an event channel's events go to.
package G4;

public interface g {
    /** An event. */
    void b(Object event);

    /** An error event. */
    void a(String code, String message, Object details);
}
