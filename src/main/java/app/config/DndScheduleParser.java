package app.config;

/**
 * Reads a do-not-disturb schedule string as DndDaySelection writes it: "minute hour day-of-month
 * month days-of-week" (cron form), days 0 (Sunday) to 6; "*" means every day. day1 to day7 and
 * sunday to saturday hold the same days.
 */
public class DndScheduleParser {

    public int hour;
    public int minute;
    public boolean day1;
    public boolean day2;
    public boolean day3;
    public boolean day4;
    public boolean day5;
    public boolean day6;
    public boolean day7;
    public boolean sunday;
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;

    public void parse(String schedule) {
        boolean[] selected = new boolean[7];
        if (schedule != null) {
            String[] fields = schedule.trim().split("\\s+");
            try {
                if (fields.length > 1) {
                    minute = Integer.parseInt(fields[0]);
                    hour = Integer.parseInt(fields[1]);
                }
            } catch (NumberFormatException e) {
                minute = 0;
                hour = 0;
            }
            String dayField = fields.length > 4 ? fields[4] : "*";
            for (String day : dayField.split(",")) {
                day = day.trim();
                if (day.equals("*")) {
                    java.util.Arrays.fill(selected, true);
                } else if (!day.isEmpty()) {
                    try {
                        // cron also allows 7 for Sunday
                        selected[Integer.parseInt(day) % 7] = true;
                    } catch (NumberFormatException e) {
                        // an unknown day name is skipped
                    }
                }
            }
        }
        sunday = day1 = selected[0];
        monday = day2 = selected[1];
        tuesday = day3 = selected[2];
        wednesday = day4 = selected[3];
        thursday = day5 = selected[4];
        friday = day6 = selected[5];
        saturday = day7 = selected[6];
    }
}
