package app.faq;

import app.json.JsonName;

public class VideoLinksResponse {

    @JsonName("version")
    private float version;

    @JsonName("count")
    private int count;

    @JsonName("links")
    private String[] links;

    public String[] getLinks() {
        return links;
    }
}
