package codec.bitpack;

import java.util.Comparator;

/**
 * Comparator for sorting encoder states by bit cost.
 */
public class BitCostComparator implements Comparator
{
	/**
	 * @param encoder the encoder that uses this comparator
	 */
	public BitCostComparator(final AudioSource encoder)
	{
	}

	@Override
	public int compare(final Object object1, final Object object2)
	{
		final TrellisState state1 = (TrellisState) object1;
		final TrellisState state2 = (TrellisState) object2;

		// Sorts by ascending bitCost. The subtraction assumes costs too small to overflow an int.
		return (state1.bitCost - state2.bitCost);
	}
}
