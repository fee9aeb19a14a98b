// Stand-in for Answers (usage reporting): logged events are kept in a static in-memory list and Log.d'ed.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final Answers INSTANCE = new Answers();
    private static final List<AnswersEvent<?>> EVENTS = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        log(event);
    }

    public void logSearch(SearchEvent event) {
        log(event);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    private static synchronized void log(AnswersEvent<?> event) {
        EVENTS.add(event);
        Log.d("Answers", event.toString());
    }
}
