package com.bytedance.sdk.openadsdk;

/** A reason the user can give for not wanting an ad (the dislike dialog's words). */
public class FilterWord {

    private final String id;
    private final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
