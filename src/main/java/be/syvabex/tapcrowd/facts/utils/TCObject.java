package be.syvabex.tapcrowd.facts.utils;

import java.util.HashMap;

/**
 * One database row: its non-null columns by name.
 */
public class TCObject extends HashMap<String, String> {

    public boolean has(String field) {
        return containsKey(field);
    }

    public String get(String field, String fallback) {
        return has(field) ? get(field) : fallback;
    }
}
