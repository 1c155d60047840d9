// Stand-in for a media library's extractor input, which no registry here serves: one file's bytes.
package b1;

public final class p_2 {
    private final byte[] data;
    private int position;

    public p_2(byte[] data) {
        this.data = data;
    }

    /** Copies up to target.length bytes from the read position without advancing it; gives the count. */
    public int peek(byte[] target) {
        int count = Math.min(target.length, data.length - position);
        System.arraycopy(data, position, target, 0, count);
        return count;
    }

    /** Reads up to length bytes into target; gives the count, or -1 at the end of the input. */
    public int read(byte[] target, int offset, int length) {
        if (position == data.length) {
            return -1;
        }
        int count = Math.min(length, data.length - position);
        System.arraycopy(data, position, target, offset, count);
        position += count;
        return count;
    }
}
