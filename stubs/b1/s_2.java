// Stand-in for a media library's position holder, which no registry here serves; nothing here
// asks for a seek, so it holds nothing.
package b1;

public final class s_2 {}
