// Stand-in for ZXing ResultMetadataType (shrunk D3.n_2); compile-only: nothing in the app runs it.
package D3;

public enum n_2 {
    UPC_EAN_EXTENSION,
    ORIENTATION,
    ERROR_CORRECTION_LEVEL,
    BYTE_SEGMENTS
}
