// Stand-in for a barcode scanner's start failure, which no registry here serves: the scanner found no camera or could not open it.
package r4;

public final class o extends Exception {}
