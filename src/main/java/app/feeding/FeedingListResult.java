/*
 * One page of feeding items plus the token for the next page.
 */
package app.feeding;

import java.io.Serializable;
import java.util.List;

public class FeedingListResult implements Serializable {

    public List<FeedingItem> feedingList;
    public String nextToken;
}
