/*
 * Holds the parsed tag list; getTags returns that same list, not a copy, or null if it was never
 * filled.
 */
package com.cydatix.monanngon.nauanngon.ui.search.model;

import java.util.ArrayList;

/**
 * The contents of assets/tag.json: {"tags": [...]}.
 */
public class TagData {
    private ArrayList<String> tags;

    public ArrayList<String> getTags() {
        return tags;
    }
}
