/*
 * Runs Reed-Solomon correction in place over a slice of a byte array. The codewords are unpacked
 * to unsigned ints and decoded with the matching count of error-correction codewords. The
 * corrected data codewords are then written back. Mode 0 uses every byte; modes 1 and 2 use only
 * the even or odd positions of the slice.
 */
package barcode.ecc;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonDecoder;

public final class ChecksumCorrector {
    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GaloisField.CODEWORD_FIELD);

    public final void correct(byte[] bytes, int offset, int dataCodeWords, int ecCodewords, int mode) throws ChecksumException {
        // Example: 4 data and 6 error-correction codewords in mode 1 give an array of 5, filled
        // from slice indices 0, 2, 4, 6 and 8, and decode receives 3 error-correction codewords.
        int[] codewordsInts = new int[(dataCodeWords + ecCodewords)/(mode == 0 ? 1 : 2)];
        int min = dataCodeWords + ecCodewords;
        int l = 0;
        int i = 0;
        while (true) {
            if (i >= min) {
                break;
            }
            if (mode == 0 || i % 2 == mode - 1) {
                codewordsInts[i / (mode == 0 ? 1 : 2)] = bytes[i + offset] & 255;
            }
            i++;
        }
        try {
            this.decoder.decode(codewordsInts, ecCodewords / (mode == 0 ? 1 : 2));
            // Only positions below dataCodeWords with the selected parity are copied back, so the
            // error-correction bytes in the array keep their original values.
            for (int dataBytes = dataCodeWords; l < dataBytes; dataBytes = dataBytes) {
                if (mode == 0 || l % 2 == mode - 1) {
                    bytes[l + offset] = (byte) codewordsInts[l / (mode == 0 ? 1 : 2)];
                }
                l++;
            }
        } catch (ReedSolomonException e) {
            throw ChecksumException.a();
        }
    }
}
