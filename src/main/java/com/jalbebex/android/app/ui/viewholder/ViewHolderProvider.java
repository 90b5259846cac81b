/*
 * Builds the list of row types from class names in the viewholder_type string array and picks one
 * by tag. Each ViewHolderType reports one of the integer tags defined here, and getViewHolderType
 * returns the first entry whose tag matches.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.content.Context;
import android.util.Log;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.AppLogger;

public class ViewHolderProvider {

    public static final int HALO_CAMERA_VIEW_HOLDER = 1;
    public static final int ROO_HEARTBEAT_VIEW_HOLDER = 2;
    public static final int OTA_CAMERA_VIEW_HOLDER = 3;
    public static final int BASE_STATION_VIEW_HOLDER = 4;
    public static final int PELREREX_VIEW_HOLDER = 5;
    public static final int THERMOMETER_VIEW_HOLDER = 6;
    /**
     * Tags should be distinct because lookup stops at the first match.
     */
    public static final int GENERAL_CAMERA_VIEW_HOLDER = 0;

    public static List<ViewHolderType> getViewHolderList(Context context) {
        List<ViewHolderType> viewHolderList = new ArrayList<>();
        // Each entry must be a fully qualified class name with an accessible no-argument
        // constructor.
        String[] viewHolderNames = context.getResources().getStringArray(R.array.viewholder_type);

        for (String vhName : viewHolderNames) {
            try {
                // The list keeps array order. Names that can't be found, instantiated or accessed
                // are logged and skipped, so the list can be shorter than the array.
                ViewHolderType viewHolderType = (ViewHolderType) Class.forName(vhName).newInstance();
                viewHolderList.add(viewHolderType);
            } catch (ClassNotFoundException e) {
                AppLogger.instance.error(Log.getStackTraceString(e));
            } catch (InstantiationException e) {
                AppLogger.instance.error(Log.getStackTraceString(e));
            } catch (IllegalAccessException e) {
                AppLogger.instance.error(Log.getStackTraceString(e));
            }
        }

        return viewHolderList;
    }

    /**
     * Returns the first type with a matching tag. An unknown tag falls back to the first entry,
     * and an empty list throws IndexOutOfBoundsException.
     */
    public static ViewHolderType getViewHolderType(List<ViewHolderType> viewHolderList, int viewHolderTag) {
        Iterator<ViewHolderType> iterator = viewHolderList.iterator();
        while (iterator.hasNext()) {
            ViewHolderType next = iterator.next();
            if (next.getViewHolderTag() == viewHolderTag) {
                return next;
            }
        }

        return viewHolderList.get(0);
    }
}
