/*
 * Gson-mapped model of a JSON object holding a count and an items array, where each item has an
 * image string and a link string. The getters return the parsed values, and count is not checked
 * against the array length.
 */
package app.devices;

import com.google.gson.annotations.SerializedName;


public class ItemList {

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public Item[] getItems() {
        return items;
    }

    @SerializedName("items")
    private Item[] items;

    public class Item  {

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        @SerializedName("image")
        private String image;

        @SerializedName("link")
        private String link;

    }
}
