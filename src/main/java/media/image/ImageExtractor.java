/*
 * Wraps one Media3 extractor chosen at construction and forwards the Extractor calls to it. The
 * two-argument constructor picks a SingleSampleExtractor for PNG when the type is 1 and for BMP
 * otherwise, and stores the type as kind. The one-argument constructor sets kind to 2 and picks
 * either a whole-file JPEG sample or a JpegExtractor from the flags. Seek, sniff, read and init
 * reach the delegate for every kind, while release reaches it only when kind is neither 0 nor 1.
 */
package media.image;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.jpeg.JpegExtractor;

import java.io.IOException;

/**
 * Image extractor that delegates to a format-specific extractor selected by its kind.
 */
public final class ImageExtractor implements Extractor {
    /**
     * Equals the type argument in the first constructor, so it can be any int, and 2 in the JPEG
     * constructor; only release behaves differently by it.
     */
    public final int kind;
    /**
     * Set exactly once in every constructor branch, so it is never null afterwards.
     */
    public final Extractor delegate;

    public ImageExtractor(int type, byte unused) {
        kind = type;
        // Only 1 selects PNG; 0, 2 or any other value falls to the BMP branch.
        switch (type) {
            case 1:
                this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
                break;
            default:
                this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
                break;
        }
    }

    // JPEG: bit 1 of the flags reads the file as a single sample
    public ImageExtractor(int flags) {
        kind = 2;
        // Only FLAG_READ_IMAGE is tested; all other bits are ignored.
        if ((flags & JpegExtractor.FLAG_READ_IMAGE) != 0) {
            this.delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            // Without FLAG_READ_IMAGE, JpegExtractor reads the JPEG as a motion photo.
            this.delegate = new JpegExtractor(0);
        }
    }

    @Override
    public final void seek(long position, long time) {
        switch (kind) {
            case 0:
                this.delegate.seek(position, time);
                return;
            case 1:
                this.delegate.seek(position, time);
                return;
            default:
                this.delegate.seek(position, time);
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        switch (kind) {
            case 0:
                return this.delegate.sniff(input);
            case 1:
                return this.delegate.sniff(input);
            default:
                return this.delegate.sniff(input);
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder holder) throws IOException {
        switch (kind) {
            case 0:
                return this.delegate.read(input, holder);
            case 1:
                return this.delegate.read(input, holder);
            default:
                return this.delegate.read(input, holder);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        switch (kind) {
            case 0:
                this.delegate.init(output);
                return;
            case 1:
                this.delegate.init(output);
                return;
            default:
                this.delegate.init(output);
                return;
        }
    }

    @Override
    public final void release() {
        // For kinds 0 and 1 the delegate's release is skipped; kind 2 and every other value
        // release it.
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
