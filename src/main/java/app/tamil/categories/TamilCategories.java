/*
 * Builds three static lookup tables in static initializer blocks that run once when the class
 * loads. categoryGroups maps each category name to a list of group keys, and every group key it
 * lists is also a key of categoryDescriptions, so a caller can go from category to groups to a
 * description. consonantLabels gives a label for one group key.
 */
package app.tamil.categories;

import java.util.Arrays;

public abstract class TamilCategories {
    /**
     * The lists come from Arrays.asList, so they are fixed-size: set works, but add or remove
     * throws.
     */
    public final static StringMap categoryGroups = new StringMap();
    static {
        categoryGroups.put("Vowels", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum", "tamil.consonants"));
        categoryGroups.put("Consonants", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum", "tamil.consonants"));
        // compound1 is the last entry that includes tamil.consonants; compound2 to compound12 and
        // Numbers list only the three alphanum groups.
        categoryGroups.put("compound1", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum", "tamil.consonants"));
        categoryGroups.put("compound2", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound3", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound4", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound5", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound6", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound7", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound8", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound9", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound10", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound11", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("compound12", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
        categoryGroups.put("Numbers", Arrays.asList("tamil.alphanum.v2", "tamil.alphanum", "tamil.upgrade.alphanum"));
    }
    public final static StringMap categoryDescriptions = new StringMap();
    static { 
        categoryDescriptions.put("tamil.consonants", "consonant letters");
        // The three alphanum group keys share the same description text.
        categoryDescriptions.put("tamil.alphanum", "alphabets and numbers");
        categoryDescriptions.put("tamil.alphanum.v2", "alphabets and numbers");
        categoryDescriptions.put("tamil.upgrade.alphanum", "alphabets and numbers");
    }

    /**
     * Holds a single entry, so looking up any other group key finds nothing here.
     */
    public final static StringMap consonantLabels = new StringMap();
    static {
        consonantLabels.put("tamil.consonants", "Consonants");
    }
}
