// Stand-in for the host (Flutter's engine): the handler of an event channel's subscription.
package G4;

public interface h_2 {
    void p(g sink);

    void onCancel();
}
