// Stand-in for a media library's extractor interface, which no registry here serves.
package b1;

import java.io.EOFException;
import java.io.IOException;

public interface o {
    /** Seeks: the next read starts over. */
    void a(long position, long time);

    /** Sniffs: whether the input is of this extractor's format. */
    boolean b(p_2 input) throws EOFException;

    /** Reads: 0 to go on, -1 at the end of the input. */
    int d(p_2 input, s_2 holder) throws IOException;

    /** Sets the output. */
    void e(q_2 output);

    void release();
}
