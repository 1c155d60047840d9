// Stand-in for a media library's extractor output, which no registry here serves.
package b1;

public final class q_2 {
    /** The MIME type of the track that the extractor declared, or null for none. */
    public String mimeType;
    /** The bytes of the last sample, or null for none. */
    public byte[] sample;
}
