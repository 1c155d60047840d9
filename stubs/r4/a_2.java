// Stand-in for a barcode scanner's start failure, which no registry here serves: the scanner already started.
package r4;

public final class a_2 extends Exception {}
