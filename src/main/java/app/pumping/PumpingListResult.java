/*
 * One page of pumping records plus the token for requesting the next page.
 */
package app.pumping;

import java.io.Serializable;
import java.util.List;

public class PumpingListResult implements Serializable {
    public List<PumpingRecord> entries;
    public String nextToken;
}
