// Stand-in for the host (Flutter's engine): the handler of a method channel's calls.
package G4;

import F4.p_2;

public interface o {
    void j(n_2 call, p_2 result);
}
