/*
 * Mutable holder for a pattern search outcome: a found flag plus the matched strings, set through
 * the constructor or the setters.
 */
package com.belrozo.base.boost;

import java.util.List;

public class RegexSearchResult {
    private boolean isFound;
    /**
     * The given list is stored as is, not copied, so later changes the caller makes to it show up
     * here.
     */
    private List<String> matchCases;

    public RegexSearchResult(boolean isFound, List<String> matchCases) {
        this.isFound = isFound;
        this.matchCases = matchCases;
    }

    public List<String> getMatchCases() {
        return matchCases;
    }

    public boolean isFound() {
        return isFound;
    }

    public void setFound(boolean found) {
        isFound = found;
    }

    public void setMatchCases(List<String> matchCases) {
        this.matchCases = matchCases;
    }

    @Override
    public String toString() {
        return "RegexSearchResult{" +
                "isFound=" + isFound +
                ", matchCases=" + matchCases +
                '}';
    }
}
