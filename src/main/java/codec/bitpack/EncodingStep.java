package codec.bitpack;

import app.charset.BitArray;

/**
 * A node in a linked list representing the steps used to encode a piece of data.
 */
public abstract class EncodingStep
{
	public EncodingStep(final EncodingStep previous)
	{
		this.previous = previous;
	}

	public final EncodingStep append(final int bits, final int bitCount)
	{
		// Builds a value step of kind 1: bits is the value, and bitCount its width.
		return new ByteRunStep(this, bits, bitCount, 1);
	}

	public abstract void write(BitArray bits, byte[] bytes);

	/**
	 * The root has a zero bit count, so it writes nothing. Its null previous link ends every
	 * chain.
	 */
	public static final EncodingStep ROOT = new ByteRunStep(null, 0, 0, 1);

	/** Null for the root node. */
	public final EncodingStep previous;
}
