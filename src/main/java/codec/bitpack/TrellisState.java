/*
 * Immutable search state for an encoder that compares ways of splitting data into modes and byte
 * runs. It holds the tail of an EncodingStep chain, the current mode, the length of the open byte
 * run and the bits spent so far. Every operation returns a new state extending the chain, so
 * states share their common earlier steps. Mode-change entries in AudioSource.MODE_CHANGES pack a
 * bit cost in the upper 16 bits and a code in the lower 16. flush must run before a byte run's
 * steps are recorded, since addSymbol only counts bytes.
 */
package codec.bitpack;

/**
 * Encoder state immutable holder class.
 */
public final class TrellisState
{
	public static final TrellisState INITIAL_STATE =
		new TrellisState(EncodingStep.ROOT, 0, 0, 0);

	public final EncodingStep node;
	public final int bitCost;
	public final int byteCount;
	public final int mode;

	public TrellisState(final EncodingStep node, final int mode, final int byteCount,
		final int bitCost)
	{
		this.node = node;
		this.mode = mode;
		this.byteCount = byteCount;
		this.bitCost = bitCost;
	}

	public TrellisState addSymbol(final int offset)
	{
		EncodingStep nextNode = this.node;
		int nextBits = this.bitCost;
		int nextMode = this.mode;

		// From modes 4 and 2, a transition to mode 0 is written before the byte is counted.
		if ((nextMode == 4) || (nextMode == 2)) {
			final int packedTransition = AudioSource.MODE_CHANGES[nextMode][0];
			final int cost = (packedTransition >> 16);

			nextNode = nextNode.append(0xffff & packedTransition, cost);
			nextBits += cost;
			nextMode = 0;
		}

		int addBits = 8;

		// A byte costs 8 bits, plus 10 header bits when it opens the run or is its 32nd byte. At
		// 62, one more bit is added. For example, 62 bytes cost 62*8+20=516 bits, and the 63rd
		// adds 9, matching write's single 21-bit header (5+16) for runs over 62.
		if ((this.byteCount == 0) || (this.byteCount == 31)) {
			addBits = 18;
		}
		else if (this.byteCount == 62) {
			addBits = 9; // One extra bit.
		}

		final TrellisState nextState = new TrellisState(nextNode, nextMode,
				this.byteCount + 1, nextBits + addBits);

		// At 2078 bytes the run is closed. offset+1 points past the current byte, so the next byte
		// starts a new run.
		if (nextState.byteCount == 2078) {
			return nextState.flush(offset + 1);
		}

		return nextState;
	}

	public TrellisState flush(final int offset)
	{
		// With no open run there is nothing to record, and the same state is returned.
		if (this.byteCount == 0) {
			return this;
		}

		// Commit existing bytes to the state as a byte mode run.
		EncodingStep nextNode = this.node;

		// The run starts byteCount positions before offset. For example, offset 10 with 4 open
		// bytes records bytes 6 to 9. bitCost is unchanged because addSymbol already charged these
		// bytes.
		final ByteRunStep step =
			new ByteRunStep(nextNode, offset - this.byteCount, this.byteCount, 0);

		return new TrellisState(step, this.mode, 0, this.bitCost);
	}

	/** Does this state spend no more bits for the same set of symbols than some other state? */
	public boolean dominates(final TrellisState other)
	{
		final int usage =
			this.bitCost + (AudioSource.MODE_CHANGES[this.mode][other.mode] >> 16);

		// The 10-bit penalty equals the header cost of starting a new byte run.
		if ((other.byteCount > 0) &&
				((this.byteCount == 0) || (this.byteCount > other.byteCount))) {
			// Penalize this state when the other one has a shorter open byte run.
			return (usage + 10) <= other.bitCost;
		}

		// Isn't penalized.
		return (usage <= other.bitCost);
	}

	public TrellisState encodeMode(final int nextMode, final int nextModeOffset)
	{
		int bitCost = this.bitCost;
		EncodingStep nextNode = this.node;
		final int mode = this.mode;

		// No transition is written when the mode does not change.
		if (nextMode != mode) {
			final int packedTransition = AudioSource.MODE_CHANGES[mode][nextMode];
			final int cost = (packedTransition >> 16);

			nextNode = nextNode.append(0xffff & packedTransition, cost);
			bitCost += cost;
		}

		final int cost;

		// Mode 2 uses 4-bit codes; every other mode uses 5-bit codes.
		if (nextMode == 2) {
			cost = 4;
		}
		else {
			cost = 5;
		}

		nextNode = nextNode.append(nextModeOffset, cost);

		final TrellisState nextState = new TrellisState(nextNode, nextMode, 0,
				bitCost + cost);

		return nextState;
	}

	public TrellisState encodeRun(final int nextMode, final int runLength)
	{
		EncodingStep nextNode = this.node;
		final int mode = this.mode;
		final int cost;

		if (mode == 2) {
			cost = 4;
		}
		else {
			cost = 5;
		}

		// The state keeps its current mode after the shift code and the 5-bit run length are
		// written, and its open byte count resets to 0.
		nextNode = nextNode.append(AudioSource.SHIFT_CODES[mode][nextMode], cost);
		nextNode = nextNode.append(runLength, 5);

		final TrellisState nextState =
			new TrellisState(nextNode, mode, 0, this.bitCost + cost + 5);

		return nextState;
	}

	@Override
	public String toString()
	{
		return String.format("%s bits=%d bytes=%d", AudioSource.MODE_NAMES[this.mode],
			this.bitCost, this.byteCount);
	}
}
