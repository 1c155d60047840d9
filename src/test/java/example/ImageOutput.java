/*
 * Acts as both the extractor output and its only track, so every sample byte, whatever track id or
 * type was asked for, is appended to one buffer that tests compare with the input file.
 */
package example;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Keeps what an extractor outputs: its track's container MIME type and the bytes of its samples. */
public final class ImageOutput implements ExtractorOutput, TrackOutput {
    public String mimeType;
    public final ByteArrayOutputStream sample = new ByteArrayOutputStream();

    @Override
    public TrackOutput track(int id, int type) {
        return this;
    }

    @Override
    public void endTracks() {}

    @Override
    public void seekMap(SeekMap seekMap) {}

    @Override
    public void format(Format format) {
        // Only the container MIME type is kept, and a later format call overwrites it.
        mimeType = format.containerMimeType;
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) throws IOException {
        byte[] buffer = new byte[length];
        int count = input.read(buffer, 0, length);
        // C.RESULT_END_OF_INPUT is negative and must not reach write; it is still returned so that
        // the extractor sees the end.
        if (count != C.RESULT_END_OF_INPUT) {
            sample.write(buffer, 0, count);
        }
        return count;
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int part) {
        // Copies from the array's current position, then advances past the copied bytes, as a
        // caller of this method expects.
        sample.write(data.getData(), data.getPosition(), length);
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {}
}
