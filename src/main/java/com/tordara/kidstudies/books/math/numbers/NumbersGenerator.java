/*
 * Builds a list of number strings for display and logs each entry.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NumbersGenerator {
    private static String TAG = "NumbersCreator";


    /**
     * Returns "0" through end inclusive, so end 3 gives "0","1","2","3" and a negative end gives
     * an empty list. The entries are also logged between marker lines.
     */
    public static List<String> createRange(int start, int end) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i <= end; i++) {
            result.add("" + i);
        }
        Log.d(TAG,"******* Numbers Range : " + end + " *******");
        for (int i = 0; i < result.size(); i++) {
            Log.d(TAG, result.get(i));
        }
        Log.d(TAG,"******* ********************** *******");

        return result;
    }



}
