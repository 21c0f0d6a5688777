// Stand-in for the string-functions library, written from main.java, its only caller: its two string functions.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) {
        return "";
    }

    /** The first count characters of text, or all of it where it is shorter. */
    public String _vvv6(String text, long count) {
        return text.substring(0, (int) Math.min(count, text.length()));
    }

    /** The text between the first from marker and the next to marker after it; empty where either is missing. */
    public String _vvvv6(String text, String from, String to) {
        int start = text.indexOf(from);
        if (start < 0) {
            return "";
        }
        start += from.length();
        int end = text.indexOf(to, start);
        return end < 0 ? "" : text.substring(start, end);
    }
}
