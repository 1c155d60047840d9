// Stand-in for a media library's single-sample extractor, which no registry here serves: a file
// whose first bytes match the signature is read whole into one sample.
package b1;

import java.io.ByteArrayOutputStream;

public final class D_2 implements o {
    private final String mimeType;
    private final int signature;
    private final int signatureLength;
    private q_2 output;
    private boolean sampled;

    public D_2(String mimeType, int signature, int signatureLength) {
        this.mimeType = mimeType;
        this.signature = signature;
        this.signatureLength = signatureLength;
    }

    @Override
    public final void a(long position, long time) {
        sampled = false;
    }

    @Override
    public final boolean b(p_2 input) {
        byte[] head = new byte[signatureLength];
        if (input.peek(head) < signatureLength) {
            return false;
        }
        int value = 0;
        for (byte b : head) {
            value = (value << 8) | (b & 0xFF);
        }
        return value == signature;
    }

    @Override
    public final int d(p_2 input, s_2 holder) {
        if (sampled) {
            return -1;
        }
        ByteArrayOutputStream sample = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int count; (count = input.read(buffer, 0, buffer.length)) != -1; ) {
            sample.write(buffer, 0, count);
        }
        output.sample = sample.toByteArray();
        sampled = true;
        return 0;
    }

    @Override
    public final void e(q_2 output) {
        this.output = output;
        output.mimeType = mimeType;
    }

    @Override
    public final void release() {}
}
