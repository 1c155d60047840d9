// Stand-in for a barcode scanner's start failure, which no registry here serves: the scanner failed to set up the camera.
package r4;

public final class c_2 extends Exception {}
