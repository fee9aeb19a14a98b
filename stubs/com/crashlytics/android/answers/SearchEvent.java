// Stand-in for Answers' search event: the query is kept as the "query" attribute.
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {
    public SearchEvent() {
        super("search");
    }

    public SearchEvent putQuery(String query) {
        return putCustomAttribute("query", query);
    }
}
