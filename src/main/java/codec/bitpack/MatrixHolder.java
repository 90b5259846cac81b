package codec.bitpack;

import app.charset.BitMatrix;

/**
 * Holds a BitMatrix.
 */
public final class MatrixHolder
{
	/**
	 * Public and mutable; callers assign and read the matrix directly, with no copying.
	 */
	public BitMatrix matrix;
}
