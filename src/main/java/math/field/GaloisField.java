/*
 * Builds exponent and logarithm tables for a prime field from a size and a generator, then does
 * field arithmetic with them. Products and inverses come from adding or negating logarithms, and
 * sums are taken modulo 929.
 */
package math.field;

import com.google.zxing.pdf417.decoder.ec.ModulusPoly;

public final class GaloisField {

	public static final GaloisField DEFAULT = new GaloisField(929, 3);

	public final int[] expTable;
	public final int[] logTable;
	public final ModulusPoly zero;
	public final ModulusPoly one;

	public GaloisField(int size, int generator) {
		expTable = new int[size];
		logTable = new int[size];
		// powers of the generator and their discrete logarithms
		int x = 1;
		for (int i = 0; i < size; i++) {
			expTable[i] = x;
			x = (x * generator) % size;
		}
		// Stopping one short keeps the final power, which for 929 wraps back to 1, from
		// overwriting logTable[1] with 928.
		for (int i = 0; i < size - 1; i++) {
			logTable[expTable[i]] = i;
		}

		zero = new ModulusPoly(this, new int[]{0});
		one = new ModulusPoly(this, new int[]{1});
	}

	public int add(int a, int b) {
		return (a + b) % 929;
	}

	public ModulusPoly monomial(int degree, int coefficient) {
		if (degree < 0) {
			throw new IllegalArgumentException();
		}
		if (coefficient == 0) {
			return zero;
		}

		// monomial(2, 5) builds {5, 0, 0}.
		int[] coefficients = new int[degree + 1];
		coefficients[0] = coefficient;
		return new ModulusPoly(this, coefficients);
	}

	public int subtract(int a, int b) {
		return (a + 929 - b) % 929;
	}

	public int multiply(int a, int b) {
		if (a == 0 || b == 0) {
			return 0;
		}
		// Logarithms add modulo 928, the order of the nonzero elements.
		return expTable[(logTable[a] + logTable[b]) % 928];
	}

	public int inverse(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		return expTable[929 - logTable[a] - 1];
	}
}
