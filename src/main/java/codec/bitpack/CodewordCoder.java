package codec.bitpack;

import app.charset.BitArray;
import app.charset.BitMatrix;
import common.GeofenceRequestEntry;
import galois.GaloisField;

/**
 * Helpers for drawing the central pattern, computing check words and stuffing bits.
 */
public final class CodewordCoder
{
	private CodewordCoder()
	{
		// Nothing to construct.
	}

	/** Codeword sizes in bits. */
	public static final int[] WORD_LENGTHS =
	{
		4, 6, 6,
		8, 8, 8, 8, 8, 8,
		10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10,
		12, 12, 12, 12, 12, 12, 12, 12, 12, 12
	};

	/**
	 * Draws every second square ring around the given centre, up to the given half size,
	 * followed by orientation marks at three corners.
	 */
	public static void drawFinderPattern(final BitMatrix output, final int pivotOffsetX, final int halfSize)
	{
		// Margin steps by 2, so drawn rings alternate with blank ones. halfSize 5 draws margins 0,
		// 2 and 4, and margin 0 sets only the centre.
		for (int margin = 0; margin < halfSize; margin += 2) {
			final int topLeft = pivotOffsetX - margin;
			final int bottomRight = pivotOffsetX + margin;

			for (int i = topLeft; i <= bottomRight; ++i) {
				output.set(i, topLeft);
				output.set(i, bottomRight);
				output.set(topLeft, i);
				output.set(bottomRight, i);
			}
		}

		// The marks lie at distance halfSize, outside every drawn ring. They set three cells at
		// one corner, two at a second and one at a third.
		final int topLeft = pivotOffsetX - halfSize;
		output.set(topLeft, topLeft);
		output.set(topLeft + 1, topLeft);
		output.set(topLeft, topLeft + 1);

		final int bottomRight = pivotOffsetX + halfSize;
		output.set(bottomRight, topLeft);
		output.set(bottomRight, topLeft + 1);
		output.set(bottomRight, bottomRight - 1);
	}

	/**
	 * Encodes a sequence of data as a series of error correction codewords of the given size.
	 *
	 * @param data The data to encode.
	 * @param totalSize Total number of bits of the result.
	 * @param bitsPerSymbol Number of bits per codeword. Must be 4, 6, 8, 10 or 12.
	 *
	 * @return The input as an error-correction-protected bit sequence of the result size.
	 */
	public static BitArray reedSolomonEncode(final BitArray data, final int totalSize, final int bitsPerSymbol)
	{
		final GaloisField galois;

		// Any other size throws, including odd sizes and sizes between the listed ones.
		switch (bitsPerSymbol) {
			default:
				throw new IllegalArgumentException("Unsupported word size " + bitsPerSymbol);

			case 4:
				galois = GaloisField.GF_16;
				break;

			case 6:
				galois = GaloisField.GF_64;
				break;

			case 8:
				galois = GaloisField.GF_256;
				break;

			case 10:
				galois = GaloisField.GF_1024;
				break;

			case 12:
				galois = GaloisField.GF_4096;
				break;
		}

		final GeofenceRequestEntry encoder = new GeofenceRequestEntry(galois);
		// Bits that do not fill a whole word become leading zeros. For example, totalSize 100 with
		// 8-bit words gives 12 words and 4 zero bits. The data must fit in these words, or the
		// array index overflows.
		final int[] words = new int[totalSize / bitsPerSymbol];

		// Treat each sequence of bitsPerSymbol bits as a separate number.
		final int dataSize = data.size / bitsPerSymbol;

		// Bits are read most significant first. Trailing data bits that do not fill a whole word
		// are ignored.
		for (int index = 0; index < dataSize; ++index) {
			int value = 0;

			for (int shift = 0; shift < bitsPerSymbol; ++shift) {
				if (data.get(index * bitsPerSymbol + shift)) {
					value |= 1 << (bitsPerSymbol - shift - 1);
				}
			}

			words[index] = value;
		}

		// Compute the remaining ECC codewords.
		encoder.encode(words, (totalSize / bitsPerSymbol) - dataSize);

		// Prefix with enough zeros to fill out the last word.
		final int leadingZeros = totalSize % bitsPerSymbol;
		final BitArray result = new BitArray();
		// The zeros go first so that the words end exactly at totalSize.
		result.appendBits(0, leadingZeros);

		for (int word = 0; word < words.length; ++word) {
			result.appendBits(words[word], bitsPerSymbol);
		}

		return result;
	}

	/**
	 * Performs bit stuffing on the given bit array of the given word size.
	 */
	public static BitArray stuffBits(final BitArray bits, final int wordSize)
	{
		final BitArray result = new BitArray();
		final int bitsSize = bits.size;
		// For example, a wordSize of 6 gives 0b111110, which is 62. wordSize must be at least 2:
		// with 1 the mask is 0, every word matches, and offset never advances.
		final int checkMask = (1 << wordSize) - 2; // All bits of a word except the lowest.

		for (int offset = 0; offset < bitsSize; offset += wordSize) {
			int marker = 0;

			for (int bitCount = 0; bitCount < wordSize; ++bitCount) {
				// Missing bits past the end count as 1, so the last word is padded with ones.
				if (((offset + bitCount) >= bitsSize) || bits.get(offset + bitCount)) {
					marker |= (1 << (wordSize - bitCount - 1));
				}
			}

			final int masked = marker & checkMask;

			if (masked == checkMask) {
				// All upper bits set: write the lowest bit as 0 and read that bit again.
				result.appendBits(masked, wordSize);
				// Together with the loop step, offset advances by only wordSize - 1, so the input
				// bit that was replaced is read again. No output word is ever all zeros or all
				// ones.
				--offset;
			}
			else if (masked == 0) {
				// All upper bits clear: write the lowest bit as 1 and read that bit again.
				result.appendBits(marker | 1, wordSize);
				--offset;
			}
			else {
				result.appendBits(marker, wordSize);
			}
		}

		return result;
	}
}
