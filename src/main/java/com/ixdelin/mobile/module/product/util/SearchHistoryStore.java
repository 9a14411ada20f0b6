/*
 * Stores search keywords and a layout choice in two private SharedPreferences files. Each keyword
 * is its own key whose value is the last search time in milliseconds, so repeating a search
 * overwrites the time instead of adding a duplicate. Reading the history sorts newest first,
 * returns at most ten keywords and deletes the older ones from storage, so each read also trims
 * the file.
 */
package com.ixdelin.mobile.module.product.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SearchHistoryStore {
	
	public static int getLayout(Context context) {
		SharedPreferences sharedPreferences = getLayoutPreferences(context);
		// Returns 0 when no layout has been saved.
		return sharedPreferences.getInt("layout", 0);
	}
	
	public static void setLayout(Context context, int layout) {
		getLayoutPreferences(context).edit().putInt("layout", layout).commit();
	}

	public static void saveSearchKeyword(Context context, String keyword) {
		// The keyword is used directly as the preference key; commit writes synchronously.
		getHistoryPreferences(context).edit().putLong(keyword, System.currentTimeMillis()).commit();
	}

	public static ArrayList<String> getSearchHistory(Context context) {
		ArrayList<String> history = new ArrayList<>();
        
        SharedPreferences sharedPreferences = getHistoryPreferences(context);
        Map<String,?> map = sharedPreferences.getAll();
		if(map == null || map.isEmpty()) return history;
        
        Set<?> set = map.entrySet();
        if(set.isEmpty()) return history;

		List<HistoryEntry> entries = new ArrayList<HistoryEntry>();
        for(Iterator<?> i = set.iterator(); i.hasNext();) {  
            @SuppressWarnings("unchecked")
			Entry<String, Long> entry = (Entry<String, Long>)i.next();

			HistoryEntry e = new HistoryEntry();
			e.keyword = entry.getKey();
			e.timestamp = entry.getValue();

			entries.add(e);
        }  
 
		// Newest first, by descending timestamp.
		Collections.sort(entries, new Comparator<HistoryEntry>() {
    		public int compare(HistoryEntry e1, HistoryEntry e2) {
				if(e1.timestamp > e2.timestamp)
					return -1;
				if(e1.timestamp < e2.timestamp)
					return 1;
    		    return 0;
    		}
		});

		SharedPreferences.Editor editor = sharedPreferences.edit();
		for(HistoryEntry entry: entries) {
			// Only the first ten sorted entries are returned. For example, with 12 stored keywords
			// the two oldest are removed, and the commit below persists that removal.
			if(history.size() <10) {
				history.add(entry.keyword);
			} else {
				editor.remove(entry.keyword);
			}
		}
		editor.commit();

		return history;
	}

	public static void clearSearchHistory(Context context) {
		getHistoryPreferences(context).edit().clear().commit();
	}

	private static SharedPreferences getHistoryPreferences(Context context) {
		return context.getSharedPreferences("searchHistory", Context.MODE_PRIVATE);
	}

	private static SharedPreferences getLayoutPreferences(Context context) {
		return context.getSharedPreferences("searchHistoryLayout", Context.MODE_PRIVATE);
	}
	
	static class HistoryEntry {
		
		public String keyword;
		
		public Long timestamp;
		
	}

}
