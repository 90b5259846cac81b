package app.tracker.sytalio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of diaper entries; nextToken is null after the last page.
 */
public class SytalioEventPage implements Serializable {
    public List<SytalioEntity> items = new ArrayList<>();
    public String nextToken;
}
