package app.devices;

import x8.b_2;

public class ItemList {

    @b_2("count")
    private int count;

    public int getCount() {
        return count;
    }

    public Item[] getItems() {
        return items;
    }

    @b_2("items")
    private Item[] items;

    public class Item  {

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        @b_2("image")
        private String image;

        @b_2("link")
        private String link;

    }
}
