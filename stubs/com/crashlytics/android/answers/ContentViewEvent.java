// Stand-in for Answers' content-view event: its name, type and id are kept as attributes.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent() {
        super("contentView");
    }

    public ContentViewEvent putContentName(String name) {
        return putCustomAttribute("contentName", name);
    }

    public ContentViewEvent putContentType(String type) {
        return putCustomAttribute("contentType", type);
    }

    public ContentViewEvent putContentId(String id) {
        return putCustomAttribute("contentId", id);
    }
}
