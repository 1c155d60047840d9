// Stand-in for the host (Flutter's engine): the reply to a method call.
package F4;

public interface p_2 {
    /** The method is not implemented. */
    void a();

    /** An error. */
    void b(String code, String message, Object details);

    /** A success. */
    void c(Object value);
}
