/*
 * Holds one week's card data and builds the list of weeks from resources looked up by name.
 */
package app.faq;

import android.content.Context;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

public class WeekInfo {
    public int week;
    public String title;
    public String description;
    public String link;

    public WeekInfo(int week, String title, String description, String link) {
        this.week = week;
        this.title = title;
        this.description = description;
        this.link = link;
    }

    /**
     * Loops weeks 4 to 42, giving 39 entries. The week field receives the drawable id found by
     * name, not the number. Links map as i = 4 to images[0] and i = 42 to images[38], so the array
     * needs at least 39 entries.
     */
    public static List<WeekInfo> loadWeeks(Context context) {
        List<WeekInfo> weekInfo = new ArrayList<>();
        String[] images = context.getResources().getStringArray(R.array.what_to_except_web_links);
        for (int i = 4; i <= 42; i++) {
            String key = context.getString(R.string.baby_week, i);
            int imageId = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
            int textId = context.getResources().getIdentifier(key, "string", context.getPackageName());
            weekInfo.add(new WeekInfo(imageId, context.getString(R.string.week_number, i), context.getString(textId), images[i - 4]));
        }
        return weekInfo;
    }
}
