package media.image;

import b1.D_2;
import b1.o;
import b1.p_2;
import b1.q_2;
import b1.s_2;

import java.io.EOFException;
import java.io.IOException;

/**
 * Image extractor that delegates to a format-specific extractor selected by its kind.
 */
public final class ImageExtractor implements o {
    /**
     * Holds the raw constructor type, so the two-argument constructor given 2 shares a kind with
     * the one-argument constructor.
     */
    public final int kind;
    public final o delegate;

    /**
     * The byte parameter is never read; it only tells this constructor apart from the one-argument
     * constructor. Type 1 selects PNG and every other value selects BMP.
     */
    public ImageExtractor(int type, byte unused) {
        kind = type;
        switch (type) {
            case 1:
                this.delegate = new D_2("image/png", 35152, 2);
                break;
            default:
                this.delegate = new D_2("image/bmp", 16973, 2);
                break;
        }
    }

    // JPEG: bit 1 of the flags reads the file as a single sample
    public ImageExtractor(int flags) {
        kind = 2;
        // Only flags & 1 is tested; all other bits are ignored.
        if ((flags & 1) != 0) {
            this.delegate = new D_2("image/jpeg", 65496, 2);
        } else {
            this.delegate = new j1.a_2();
        }
    }

    @Override
    public final void a(long position, long time) {
        // Kinds 0 and 1 always hold a D_2, so the casts hold. Kind 2 from the one-argument
        // constructor may hold a j1.a_2, so the default branch must not cast.
        switch (kind) {
            case 0:
                ((D_2) this.delegate).a(position, time);
                return;
            case 1:
                ((D_2) this.delegate).a(position, time);
                return;
            default:
                this.delegate.a(position, time);
                return;
        }
    }

    @Override
    public final boolean b(p_2 input) throws EOFException {
        switch (kind) {
            case 0:
                return ((D_2) this.delegate).b(input);
            case 1:
                return ((D_2) this.delegate).b(input);
            default:
                return this.delegate.b(input);
        }
    }

    @Override
    public final int d(p_2 input, s_2 holder) throws IOException {
        switch (kind) {
            case 0:
                return ((D_2) this.delegate).d(input, holder);
            case 1:
                return ((D_2) this.delegate).d(input, holder);
            default:
                return this.delegate.d(input, holder);
        }
    }

    @Override
    public final void e(q_2 output) {
        switch (kind) {
            case 0:
                ((D_2) this.delegate).e(output);
                return;
            case 1:
                ((D_2) this.delegate).e(output);
                return;
            default:
                this.delegate.e(output);
                return;
        }
    }

    @Override
    public final void release() {
        // Kinds 0 and 1 skip releasing the delegate. Every other kind forwards release().
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }
}
