/*
 * Holds three count and quality pairs plus a sample count, all starting at zero; toString prints
 * the three pairs as labeled values but leaves out sampleCount.
 */
package app.feeding3;

public class ProgressStats {

    public int mmCount = 0;
    public int bfCount = 0;
    public int bmCount = 0;
    public int sampleCount = 0;
    public float bmQuality = 0.0f;
    public float bfQuality = 0.0f;
    public float mmQuality = 0.0f;

    @Override
    public String toString() {
        return new StringBuilder("MM :- ").append(mmCount).append(" MMQ :- ").append(mmQuality).append(" BF :- ")
                .append(bfCount).append(" BFQ :- ").append(bfQuality).append(" BM :- ").append(bmCount).append(" BMQ :- ").append(bmQuality)
                .toString();
    }
}
