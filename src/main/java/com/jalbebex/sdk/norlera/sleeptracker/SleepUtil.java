/*
 * Builds per-minute series of sleep state, heart rate and breath rate for local calendar days from
 * records stored one per UTC day, and adds time and parsing helpers. The public range methods turn
 * a date, a day or a month into local bounds in epoch seconds and snap each bound to the UTC
 * midnight that starts its UTC day. They then collect one 1440-slot array per UTC day, newest
 * first, filling days that have no record with a default. When the bounds fall on different UTC
 * days, adjacent UTC arrays are spliced so that each output array starts at local midnight.
 * Lookups step backward one day at a time and match dates exactly, so the record list must be
 * ordered newest first, with each sleepDate at a UTC midnight in seconds.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times move between these static helpers as int epoch seconds; inputs given in milliseconds are
 * divided by 1000 and cast to int.
 */
public class SleepUtil {

    /**
     * Value a sleep array minute slot holds when asleep; the filler byte getSleepUTCByteArray
     * writes for days with no record is 1, the same as BABY_AWAKE.
     */
    public static final byte BABY_ASLEEP = 3;
    public static final byte BABY_AWAKE = 1;  // AWAKE / NO DATA
    /**
     * (byte) 0xFF is -1 as a signed Java byte.
     */
    public static final byte HEAR_RATE_DEFAULT = (byte) 0xFF;
    public static final byte BREATH_RATE_DEFAULT = (byte) 0xFF;
    /**
     * One slot per minute of a day; minute offsets computed as seconds divided by 60 index
     * straight into these arrays.
     */
    public static final int SLEEP_ARRAY_SIZE = 60 * 24;
    public static final int MONTH = 2;
    public static final int DAY_IN_SECONDS = 86400;
    public static final int WEEK = 3;
    public static final int DAY = 1;
    /**
     * Selectors for the dataType argument of the range methods; DAY shares the value 1 with SLEEP.
     */
    public static final int SLEEP = 1;
    public static final int HEART_RATE = 2;
    public static final int BREATH_RATE = 3;


    /**
     * Formats the instant in UTC at whole-second precision and parses it back, so the result is
     * the epoch second with the milliseconds dropped; if parsing fails, the stack trace is printed
     * and 0 is returned.
     */
    public static int dateToEpoch(Date timeDate) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmssZz",
                Locale.ENGLISH);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String strDate = timeFormat.format(timeDate);

        int epochSecondsValue = 0;
        try {
            Date date = timeFormat.parse(strDate);
            epochSecondsValue = (int) (date.getTime() / (1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return epochSecondsValue;
    }

    /**
     * Re-slices UTC-day arrays into local-day arrays. Callers pass the UTC midnights in the
     * localStartTime and localEndTime slots and the local bounds in the utc slots. So startDiffSet
     * is the local start's minute within its UTC day, and endDiffSet is the local end's minute
     * within the last UTC day. Each local day takes minutes startDiffSet..1439 of one UTC day,
     * then minutes 0..endDiffSet of the next. For UTC-5, startDiffSet is 300 and endDiffSet is
     * 299, giving 1140 + 300 = 1440 slots.
     */
    private static List<int[]> getBreathRateLocalIntArray(List<int[]> byteArrayList, int localStartTime,
                                                          int localEndTime, int utcStartTime, int utcEndTime) {
        List<int[]> returnedByteList = new ArrayList<>();
        //Handle UTC to Local
        int startIndex = byteArrayList.size() - 1;
        int startDiffSet = (utcStartTime - localStartTime) / 60;
        int endDiffSet = (utcEndTime - localEndTime) / 60;
        // One pass per local day: a range enclosed by N+1 UTC midnights yields N arrays, each pass
        // sharing one UTC array with the next. Both offsets are computed once and reused for every
        // day.
        while (localStartTime < localEndTime) {
            int byteData[] = new int[SLEEP_ARRAY_SIZE];
            int[] prevDayArray = byteArrayList.get(startIndex);
            int sizeOfArray = 0;
            // A missing or wrongly sized earlier array leaves sizeOfArray at 0, so the later day's
            // minutes land at the front and the remaining slots stay 0.
            if ((prevDayArray != null) && (prevDayArray.length == SLEEP_ARRAY_SIZE)) {
                int index = 0;
                for (int ii = (startDiffSet); ii < SLEEP_ARRAY_SIZE; ii++) {
                    byteData[index] = prevDayArray[ii];
                    index++;
                }
                sizeOfArray = index;
            }
            // The list holds the newest day at index 0, so reading starts at the last element and
            // moving to a later UTC day means decrementing.
            startIndex = startIndex - 1;
            int[] thisDayArray;
            if (sizeOfArray < SLEEP_ARRAY_SIZE) {
                thisDayArray = byteArrayList.get(startIndex);
                if (thisDayArray != null) {
                    // Copies endDiffSet + 1 minutes, because endDiffSet is the minute holding the
                    // local 23:59:59, which is itself included.
                    for (int index = 0; index <= endDiffSet && index < thisDayArray.length; index++) {
                        byteData[sizeOfArray] = thisDayArray[index];
                        sizeOfArray++;
                    }
                }
            }

            localStartTime = localStartTime + DAY_IN_SECONDS;
            returnedByteList.add(byteData);
        }
        return returnedByteList;
    }

    /**
     * Walks from utcEndTime back to utcStartTime one day at a time, adding one array per UTC day,
     * newest first. startIndex points at the next unused record, and a record is taken only when
     * its sleepDate equals the current day exactly. The pointer then advances, so a record dated
     * on none of the walked days stalls it, and every later day gets filler.
     */
    private static List<int[]> getBreathRateUTCIntArray(List<SleepData> sleepDataList, int utcStartTime, int utcEndTime,
                                                        int startIndex) {
        List<int[]> sleepArrayList = new ArrayList<>();
        while (utcEndTime >= utcStartTime) {
            if (startIndex < sleepDataList.size() &&
                    sleepDataList.get(startIndex).getSleepDate() == utcEndTime) {
                sleepArrayList.add(sleepDataList.get(startIndex).getBreathRate());
                startIndex = startIndex + 1;
            } else {
                // Placeholder for a UTC day that has no matching record.
                int byteData[] = new int[SLEEP_ARRAY_SIZE];
                for (int ii = 0; ii < SLEEP_ARRAY_SIZE; ii++) {
                    byteData[ii] = 0;
                }
                sleepArrayList.add(byteData);
            }
            utcEndTime = utcEndTime - DAY_IN_SECONDS;
        }
        return sleepArrayList;
    }


    /**
     * Local midnight of startDate through local 23:59:59 of endDate, in seconds; the time of day
     * in either Date is discarded.
     */
    public static List<byte[]> getByteArrayForDateRange(List<SleepData> byteArrayList, Date startDate,
                                                        Date endDate, int dataType) {
        //Handle UTC to Local
        return getByteArrayForTimeRange(byteArrayList,
                getMidNiteTimeOfDateLocalSecond(startDate.getTime()),
                getMidNiteTimeEndOfDateLocalSecond(endDate.getTime()), dataType);
    }


    /**
     * When the local day crosses a UTC midnight, the result is a single spliced 1440-slot array;
     * otherwise it is the array of the one UTC day that contains it.
     */
    public static List<byte[]> getByteArrayForDay(List<SleepData> byteArrayList, Date dataForDate,
                                                  int dataType) {
        //Handle UTC to Local
        return getByteArrayForTimeRange(byteArrayList,
                getMidNiteTimeOfDateLocalSecond(dataForDate.getTime()),
                getMidNiteTimeEndOfDateLocalSecond(dataForDate.getTime()), dataType);
    }


    /**
     * Spans the whole calendar month that contains dataForDate; Calendar.getInstance(Locale) uses
     * the default time zone, so the bounds are local.
     */
    public static List<byte[]> getByteArrayForMonth(List<SleepData> byteArrayList, Date dataForDate,
                                                    int dataType) {
        Calendar calendarStart = Calendar.getInstance(Locale.ENGLISH);
        calendarStart.setTimeInMillis(dataForDate.getTime());
        calendarStart.set(Calendar.DATE, 1);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);

        Calendar calendarEnd = Calendar.getInstance(Locale.ENGLISH);
        calendarEnd.setTimeInMillis(dataForDate.getTime());
        // Adding a month, jumping to day 1 and stepping back one day lands on the last day of the
        // original month: from the 31st of a 31-day month the add clamps to the next month's last
        // day, then goes to its 1st, then back to the 31st.
        calendarEnd.add(Calendar.MONTH, 1);
        calendarEnd.set(Calendar.DATE, 1);
        calendarEnd.add(Calendar.DATE, -1);
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
        calendarEnd.set(Calendar.MINUTE, 59);
        calendarEnd.set(Calendar.SECOND, 59);

        //Handle UTC to Local
        int start_time = (int) (calendarStart.getTimeInMillis() / 1000);
        int end_time = (int) (calendarEnd.getTimeInMillis() / 1000);
        return getByteArrayForTimeRange(byteArrayList, start_time, end_time, dataType);
    }

    /**
     * Takes local bounds in epoch seconds and returns one sleep byte array per local day, or null
     * for a null list.
     */
    public static List<byte[]> getByteArrayForTimeRange(List<SleepData> byteArrayList,
                                                        int startTime, int endTime, int dataType) {
        if (byteArrayList == null) {
            return null;
        }
        //Handle UTC to Local
        int utcStartTime = getUTCForMidnite(startTime * (long) 1000);
        int utcEndTime = getUTCForMidnite(endTime * (long) 1000);

        // For UTC-5, a local day runs from 05:00 UTC to 04:59:59 UTC the next day, so the UTC
        // midnights differ by 86400 and two UTC arrays are spliced into one. When both bounds
        // share a UTC day, the UTC-aligned arrays are returned as they are, without shifting.
        if (utcStartTime != utcEndTime) {
            //The local range spans more than one UTC day.
            List<byte[]> utcBytes = getUTCByteForDateRange(byteArrayList, utcStartTime, utcEndTime, dataType);
            return getLocalByteForDateRange(utcBytes, utcStartTime, utcEndTime, startTime, endTime, dataType);

        } else {
            //The local range lies within a single UTC day.
            return getUTCByteForDateRange(byteArrayList, utcStartTime, utcEndTime, dataType);
        }
    }

    /**
     * Same splicing, argument order and null and length guards as getBreathRateLocalIntArray,
     * applied to heart-rate arrays.
     */
    private static List<int[]> getHeartRateLocalIntArray(List<int[]> byteArrayList, int localStartTime,
                                                         int localEndTime, int utcStartTime, int utcEndTime) {
        List<int[]> returnedByteList = new ArrayList<>();
        //Handle UTC to Local
        int startIndex = byteArrayList.size() - 1;
        int startDiffSet = (utcStartTime - localStartTime) / 60;
        int endDiffSet = (utcEndTime - localEndTime) / 60;
        while (localStartTime < localEndTime) {
            int byteData[] = new int[SLEEP_ARRAY_SIZE];
            int[] prevDayArray = byteArrayList.get(startIndex);
            int sizeOfArray = 0;
            if ((prevDayArray != null) && (prevDayArray.length == SLEEP_ARRAY_SIZE)) {
                int index = 0;
                for (int ii = (startDiffSet); ii < SLEEP_ARRAY_SIZE; ii++) {
                    byteData[index] = prevDayArray[ii];
                    index++;
                }
                sizeOfArray = index;
            }
            startIndex = startIndex - 1;
            int[] thisDayArray;
            if (sizeOfArray < SLEEP_ARRAY_SIZE) {
                thisDayArray = byteArrayList.get(startIndex);
                if (thisDayArray != null) {
                    for (int index = 0; index <= endDiffSet && index < thisDayArray.length; index++) {
                        byteData[sizeOfArray] = thisDayArray[index];
                        sizeOfArray++;
                    }
                }
            }

            localStartTime = localStartTime + DAY_IN_SECONDS;
            returnedByteList.add(byteData);
        }
        return returnedByteList;
    }

    /**
     * Same backward day walk and zero-filled placeholder days as getBreathRateUTCIntArray, taking
     * each record's heart-rate array instead.
     */
    private static List<int[]> getHeartRateUTCIntArray(List<SleepData> sleepDataList, int utcStartTime, int utcEndTime,
                                                       int startIndex) {
        List<int[]> sleepArrayList = new ArrayList<>();
        while (utcEndTime >= utcStartTime) {
            if (startIndex < sleepDataList.size() &&
                    sleepDataList.get(startIndex).getSleepDate() == utcEndTime) {
                sleepArrayList.add(sleepDataList.get(startIndex).getHeartRate());
                startIndex = startIndex + 1;
            } else {
                int byteData[] = new int[SLEEP_ARRAY_SIZE];
                for (int ii = 0; ii < SLEEP_ARRAY_SIZE; ii++) {
                    byteData[ii] = 0;
                }
                sleepArrayList.add(byteData);
            }
            utcEndTime = utcEndTime - DAY_IN_SECONDS;
        }
        return sleepArrayList;
    }

    /**
     * Int counterpart of getByteArrayForDay, for HEART_RATE or BREATH_RATE; any other dataType
     * yields an empty list.
     */
    public static List<int[]> getIntArrayForDay(List<SleepData> byteArrayList, Date dataForDate,
                                                int dataType) {
        //Handle UTC to Local
        return getIntArrayForTimeRange(byteArrayList,
                getMidNiteTimeOfDateLocalSecond(dataForDate.getTime()),
                getMidNiteTimeEndOfDateLocalSecond(dataForDate.getTime()), dataType);
    }

    /**
     * Month bounds are built exactly as in getByteArrayForMonth.
     */
    public static List<int[]> getIntArrayForMonth(List<SleepData> byteArrayList, Date dataForDate,
                                                  int dataType) {
        Calendar calendarStart = Calendar.getInstance(Locale.ENGLISH);
        calendarStart.setTimeInMillis(dataForDate.getTime());
        calendarStart.set(Calendar.DATE, 1);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);

        Calendar calendarEnd = Calendar.getInstance(Locale.ENGLISH);
        calendarEnd.setTimeInMillis(dataForDate.getTime());
        calendarEnd.add(Calendar.MONTH, 1);
        calendarEnd.set(Calendar.DATE, 1);
        calendarEnd.add(Calendar.DATE, -1);
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
        calendarEnd.set(Calendar.MINUTE, 59);
        calendarEnd.set(Calendar.SECOND, 59);

        //Handle UTC to Local
        int start_time = (int) (calendarStart.getTimeInMillis() / 1000);
        int end_time = (int) (calendarEnd.getTimeInMillis() / 1000);
        return getIntArrayForTimeRange(byteArrayList, start_time, end_time, dataType);
    }

    /**
     * Same UTC snapping and splicing as getByteArrayForTimeRange, for the int heart-rate and
     * breath-rate series; a null list gives null.
     */
    public static List<int[]> getIntArrayForTimeRange(List<SleepData> byteArrayList,
                                                      int startTime, int endTime, int dataType) {
        if (byteArrayList == null) {
            return null;
        }
        //Handle UTC to Local
        int utcStartTime = getUTCForMidnite(startTime * (long) 1000);
        int utcEndTime = getUTCForMidnite(endTime * (long) 1000);

        if (utcStartTime != utcEndTime) {
            //The local range spans more than one UTC day.
            List<int[]> utcBytes = getUTCIntForDateRange(byteArrayList, utcStartTime,
                                                         utcEndTime, dataType
            );
            return getLocalIntForDateRange(utcBytes, utcStartTime, utcEndTime, startTime, endTime,
                                           dataType
            );

        } else {
            //The local range lies within a single UTC day.
            return getUTCIntForDateRange(byteArrayList, utcStartTime, utcEndTime, dataType);
        }
    }

    /**
     * This getLocalByteForDateRange().
     *
     * @param byteArrayList List of byte arrays
     * @param localStartTime UTC start Time
     * @param localEndTime UTC end Time
     * @param startTime local start time
     * @param endTime local end time
     * @param dataType int
     * @return List of byte arrays
     */
    public static List<byte[]> getLocalByteForDateRange(List<byte[]> byteArrayList,
                                                        int localStartTime, int localEndTime,
                                                        int startTime, int endTime,
                                                        int dataType) {


        List<byte[]> localByteArray = new ArrayList<>();
        // Only SLEEP is re-sliced; for any other dataType, or a null list, the result is an empty
        // list.
        if (byteArrayList != null) {
            //Handle UTC to Local
            if (dataType == SLEEP) {
                localByteArray = getSleepLocalByteArray(byteArrayList, localStartTime,
                                                        localEndTime, startTime, endTime
                );
                Log.d("Sleep", "number of days" + ((localEndTime - localStartTime)
                        / DAY_IN_SECONDS)
                        + " byte array size " + localByteArray.size()
                );
            }
        }


        return localByteArray;
    }

    public static List<int[]> getLocalIntForDateRange(List<int[]> byteArrayList,
                                                      int localStartTime, int localEndTime,
                                                      int startTime, int endTime, int dataType) {

        // HEART_RATE and BREATH_RATE each use their own re-slicer; any other dataType, or a null
        // list, gives an empty list.
        List<int[]> localByteArray = new ArrayList<>();

        if (byteArrayList != null) {
            //Handle UTC to Local
            if (dataType == HEART_RATE) {
                localByteArray = getHeartRateLocalIntArray(byteArrayList, localStartTime,
                                                           localEndTime, startTime, endTime
                );
                Log.d("Sleep", "number of days" + ((localEndTime - localStartTime)
                        / DAY_IN_SECONDS)
                        + " byte array size " + localByteArray.size()
                );
            } else if (dataType == BREATH_RATE) {
                localByteArray = getBreathRateLocalIntArray(byteArrayList, localStartTime,
                                                            localEndTime, startTime, endTime
                );
                Log.d("Sleep", "number of days" + ((localEndTime - localStartTime)
                        / DAY_IN_SECONDS)
                        + " byte array size " + localByteArray.size()
                );
            }
        }


        return localByteArray;
    }

    /**
     * The argument is multiplied by 1000, so it is taken as epoch seconds. A Calendar carries an
     * instant rather than a wall time, so handing it from the UTC calendar to the default-zone
     * calendar leaves it unchanged, and the result equals the input times 1000.
     */
    public static long getLocalTime(long timeInMillis) {
        Calendar calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"),
                                                    Locale.ENGLISH
        );
        calendarUTC.setTimeInMillis(timeInMillis * 1000);
        Date utcDate = calendarUTC.getTime();
        Calendar calendarLocal = Calendar.getInstance(TimeZone.getDefault());
        calendarLocal.setTime(utcDate);
        return calendarLocal.getTimeInMillis();
    }

    /**
     * Epoch second of 23:59:59 on the default-zone day containing the given millisecond instant;
     * leftover milliseconds vanish in the division.
     */
    public static int getMidNiteTimeEndOfDateLocalSecond(long timeInMillis) {
        Calendar calender = Calendar.getInstance(Locale.ENGLISH);
        calender.setTimeInMillis(timeInMillis);

        calender.set(Calendar.HOUR_OF_DAY, 23);
        calender.set(Calendar.MINUTE, 59);

        calender.set(Calendar.SECOND, 59);
        return ((int) (calender.getTimeInMillis() / 1000));
    }

    /**
     * Epoch second of local midnight at the start of the day containing the given millisecond
     * instant.
     */
    public static int getMidNiteTimeOfDateLocalSecond(long timeInMillis) {
        Calendar calender = Calendar.getInstance(Locale.ENGLISH);
        calender.setTimeInMillis(timeInMillis);
        calender.set(Calendar.HOUR_OF_DAY, 0);
        calender.set(Calendar.MINUTE, 0);
        calender.set(Calendar.SECOND, 0);
        return ((int) (calender.getTimeInMillis() / 1000));
    }

    /**
     * Linear scan returning the first record whose sleepDate equals the value exactly, or null
     * when the list is null or nothing matches.
     */
    public static SleepData getSleepDataForDate(List<SleepData> sleepDataList, int sleepDate) {
        if (sleepDataList != null) {

            for (SleepData sleepData : sleepDataList) {
                if (sleepData.getSleepDate() == sleepDate) {
                    return sleepData;
                }
            }
        }

        return null;
    }

    /**
     * Byte counterpart of the int re-slicers for sleep state, with the same argument order, the
     * same backward walk over the list and the same startDiffSet/endDiffSet splicing.
     */
    private static List<byte[]> getSleepLocalByteArray(List<byte[]> byteArrayList, int localStartTime, int localEndTime, int utcStartTime, int utcEndTime) {
        List<byte[]> returnedByteList = new ArrayList<>();
        int startIndex = byteArrayList.size() - 1;
        int startDiffSet = (utcStartTime - localStartTime) / 60;
        int endDiffSet = (utcEndTime - localEndTime) / 60;
        while (localStartTime < localEndTime) {
            byte byteData[] = new byte[SLEEP_ARRAY_SIZE];
            // Precondition: each element is non-null and holds at least 1440 bytes, since these
            // reads are not guarded as in the int versions; the filler days from
            // getSleepUTCByteArray meet this.
            byte[] prevDayArray = byteArrayList.get(startIndex);
            int index = 0;
            for (int ii = (startDiffSet); ii < SLEEP_ARRAY_SIZE; ii++) {
                byteData[index] = prevDayArray[ii];
                index++;
            }
            int sizeOfArray = index;
            startIndex = startIndex - 1;
            byte[] thisDayArray;
            if (sizeOfArray < SLEEP_ARRAY_SIZE) {
                thisDayArray = byteArrayList.get(startIndex);
                index = 0;
                for (; index <= endDiffSet; index++) {
                    byteData[sizeOfArray] = thisDayArray[index];
                    sizeOfArray++;
                }
            }
            localStartTime = localStartTime + DAY_IN_SECONDS;
            returnedByteList.add(byteData);
        }
        return returnedByteList;
    }

    /**
     * Deserializes a JSON array into SleepMetaData objects; a null string gives null, and
     * malformed JSON makes Gson throw.
     */
    public static List<SleepMetaData> getSleepMetaDataFromString(String jsonString) {
        if (jsonString != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List element type that erasure would
            // otherwise lose, so Gson builds SleepMetaData objects.
            Type type = new TypeToken<List<SleepMetaData>>() {}.getType();
            List<SleepMetaData> sleepDataList = gson.fromJson(jsonString, type);
            return sleepDataList;
        }
        return null;
    }

    /**
     * Same backward day walk as the int UTC builders, but a day with no matching record gets 1440
     * bytes of 1 rather than zeros.
     */
    private static List<byte[]> getSleepUTCByteArray(List<SleepData> sleepDataList,
                                                     int utcStartTime, int utcEndTime,
                                                     int startIndex) {
        List<byte[]> sleepArrayList = new ArrayList<>();
        while (utcEndTime >= utcStartTime) {
            if (startIndex < sleepDataList.size() &&
                    sleepDataList.get(startIndex).getSleepDate() == utcEndTime) {
                sleepArrayList.add(sleepDataList.get(startIndex).getSleepData());
                startIndex = startIndex + 1;
            } else {
                byte byteData[] = new byte[SLEEP_ARRAY_SIZE];
                for (int ii = 0; ii < SLEEP_ARRAY_SIZE; ii++) {
                    byteData[ii] = 1;
                }
                sleepArrayList.add(byteData);
            }
            utcEndTime = utcEndTime - DAY_IN_SECONDS;
        }
        return sleepArrayList;
    }

    /**
     * Builds UTC-day sleep arrays from endTime back to startTime, both inclusive, newest first.
     */
    public static List<byte[]> getUTCByteForDateRange(List<SleepData> byteArrayList,
                                                      int startTime, int endTime, int dataType) {
        List<byte[]> returnedByteArray = new ArrayList<>();
        if (byteArrayList != null) {
            // first entry dated on or before the end of the range
            int startIndex = 0;
            // If every record is dated after endTime, startIndex stays 0; that record matches none
            // of the walked days, so every day gets filler.
            for (int i = 0; i < byteArrayList.size(); i++) {
                if (byteArrayList.get(i).getSleepDate() <= endTime) {
                    startIndex = i;
                    break;
                }
            }
            // Only SLEEP builds arrays; for HEART_RATE or BREATH_RATE the method only logs and
            // returns the empty list.
            if (dataType == SLEEP) {
                Log.d("testSleep", "number of days" + ((endTime - startTime) /
                        DAY_IN_SECONDS) + " byte array size " + returnedByteArray.size()
                );
                returnedByteArray = getSleepUTCByteArray(byteArrayList, startTime,
                                                         endTime, startIndex
                );
            } else if (dataType == HEART_RATE) {
                Log.d("testSleep", "number of days" + ((endTime - startTime) /
                        DAY_IN_SECONDS) + " byte array size " + returnedByteArray.size()
                );
            } else if (dataType == BREATH_RATE) {
                Log.d("testSleep", "number of days" + ((endTime - startTime) /
                        DAY_IN_SECONDS) + " byte array size " + returnedByteArray.size()
                );
            }
        }
        return returnedByteArray;
    }


    /**
     * This method will return the UTC time for the given day's start, in seconds. Note: Pass input time in milliseconds;
     */
    public static int getUTCForMidnite(long currentTime) {
        // Example: 90,000,000 ms is 90,000 s, one day plus 3,600 s, so the result is 86,400; the
        // uncleared milliseconds are dropped by the division.
        Calendar calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        calendarUTC.setTimeInMillis(currentTime);

        calendarUTC.set(Calendar.HOUR_OF_DAY, 0);
        calendarUTC.set(Calendar.MINUTE, 0);
        calendarUTC.set(Calendar.SECOND, 0);
        return (int) (calendarUTC.getTimeInMillis() / 1000);
    }

    /**
     * This method will return the UTC time for the given day's end, in seconds. Note: Pass input time in milliseconds;
     */
    public static int getUTCForMidniteEnd(long currentTime) {
        // For the same 90,000,000 ms input this gives 172,799, one second before the next UTC
        // midnight.
        Calendar calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        calendarUTC.setTimeInMillis(currentTime);
        calendarUTC.set(Calendar.HOUR_OF_DAY, 23);
        calendarUTC.set(Calendar.MINUTE, 59);
        calendarUTC.set(Calendar.SECOND, 59);
        return (int) (calendarUTC.getTimeInMillis() / 1000);
    }

    /**
     * Int counterpart of getUTCByteForDateRange: HEART_RATE and BREATH_RATE return the walked
     * arrays directly, and any other dataType, SLEEP included, returns the empty list.
     */
    public static List<int[]> getUTCIntForDateRange(List<SleepData> sleepDataList,
                                                    int startTime, int endTime, int dataType) {
        List<int[]> returnedByteArray = new ArrayList<>();
        if (sleepDataList != null) {
            // first entry dated on or before the end of the range
            int startIndex = 0;
            for (int i = 0; i < sleepDataList.size(); i++) {
                if (sleepDataList.get(i).getSleepDate() <= endTime) {
                    startIndex = i;
                    break;
                }
            }

            if (dataType == HEART_RATE) {
                Log.d("testSleep", "number of days" + ((endTime - startTime) /
                        DAY_IN_SECONDS) + " byte array size " + returnedByteArray.size()
                );
                return getHeartRateUTCIntArray(sleepDataList, startTime, endTime, startIndex);

            } else if (dataType == BREATH_RATE) {
                Log.d("testSleep", "number of days" + ((endTime - startTime) /
                        DAY_IN_SECONDS) + " byte array size " + returnedByteArray.size()
                );
                return getBreathRateUTCIntArray(sleepDataList, startTime, endTime, startIndex);
            }
        }
        return returnedByteArray;
    }

    /**
     * This method will return the given time (in milliseconds) as UTC seconds.
     */
    public static int getUTCTime(long currentTime) {
        // The calendar only carries the instant here, so this equals currentTime / 1000, truncated
        // and cast to int.
        Calendar calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        calendarUTC.setTimeInMillis(currentTime);
        return (int) (calendarUTC.getTimeInMillis() / 1000);
    }

    /**
     * Parses a bracketed, comma-separated list. Brackets and spaces are removed anywhere in the
     * string, and each piece is parsed as an int, then as a float truncated toward zero, else 0:
     * "[1, 2.7, x]" gives {1, 2, 0}. A null string throws NullPointerException.
     */
    public static int[] toIntArray(String str) {
        str = str.replace("[", "");
        str = str.replace("]", "");
        str = str.replace(" ", "");
        // Splitting an empty string yields one empty piece, so "[]" gives {0} rather than an empty
        // array.
        String[] list = str.split(",");
        int[] result = new int[list.length];
        for (int i = 0; i < list.length; i++) {
            try {
                result[i] = Integer.parseInt(list[i]);
            } catch (NumberFormatException nfe) {
                try {
                    float value = Float.parseFloat(list[i]);
                    result[i] = (int) value;
                } catch (NumberFormatException nfe1) {
                    result[i] = 0;
                }
            }
        }
        return result;
    }
}
