package codec.bitpack;

import app.charset.BitArray;

/**
 * Encoding step that writes either a run of raw bytes (kind 0) or a value of a given bit count (any other kind).
 */
public final class ByteRunStep extends EncodingStep
{
	/**
	 * Zero writes a raw byte run; every other value writes offset as a value of length bits.
	 */
	public final int kind;

	/** Start of the byte run, or the value to write. */
	public final short offset;

	/** Number of bytes in the run, or number of bits of the value. */
	public final short length;

	public ByteRunStep(final EncodingStep previous, final int offset,
		final int length, final int kind)
	{
		super(previous);
		this.kind = kind;
		// Both are narrowed to short, so values above 32767 wrap.
		this.offset = (short) offset;
		this.length = (short) length;
	}

	@Override
	public void write(final BitArray output, final byte[] bytes)
	{
		switch (kind) {
			default:
				output.appendBits(offset, length);
				break;

			case 0:
				for (int idx = 0; idx < length; ++idx) {
					// Lengths up to 31 get one 5-bit count. Lengths 32 to 62 get a second header
					// at byte 31. Longer runs get one 16-bit count of length - 31. For example,
					// length 40 writes 31,31 before byte 0 and 31,9 before byte 31.
					if ((idx == 0) || ((idx == 31) && (length <= 62))) {
						output.appendBits(31, 5);
						if (length > 62) {
							output.appendBits(length - 31, 16);
						}
						else if (idx == 0) {
							output.appendBits(Math.min(length, 31), 5);
						}
						else {
							output.appendBits(length - 31, 5);
						}
					}

					output.appendBits(bytes[offset + idx], 8);
				}
				break;
		}
	}

	@Override
	public String toString()
	{
		switch (kind) {
			default:
				return '<' + Integer.toBinaryString((offset & ((1 << length) - 1)) |
					(1 << length)).substring(1) + '>';

			case 0:
				return "<" + offset + "::" + (offset + length - 1) + '>';
		}
	}
}
