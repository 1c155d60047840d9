// Stand-in for a media library's motion-photo JPEG extractor, which no registry here serves: finding
// the embedded video takes a whole MP4 extractor, so it sniffs the JPEG start and gives no track.
package j1;

import b1.D_2;
import b1.o;
import b1.p_2;
import b1.q_2;
import b1.s_2;

public final class a_2 implements o {
    private final D_2 jpegStart = new D_2("image/jpeg", 0xFFD8, 2);

    @Override
    public final void a(long position, long time) {}

    @Override
    public final boolean b(p_2 input) {
        return jpegStart.b(input);
    }

    @Override
    public final int d(p_2 input, s_2 holder) {
        return -1;
    }

    @Override
    public final void e(q_2 output) {}

    @Override
    public final void release() {}
}
