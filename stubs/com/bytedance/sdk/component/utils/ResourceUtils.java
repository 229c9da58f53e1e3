// Stands in for the Pangle SDK's resource lookup (com.bytedance.sdk.component.utils), not in the project.
// It finds a resource of the app by its name, as the SDK's views and animators ask for them.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class ResourceUtils {

    private static int identifier(Context context, String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return identifier(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return identifier(context, name, "layout");
    }

    public static int getAnimId(Context context, String name) {
        return identifier(context, name, "anim");
    }

    public static String getString(Context context, String name) {
        int id = identifier(context, name, "string");
        return id == 0 ? "" : context.getString(id);
    }

    public static int getInteger(Context context, String name) {
        int id = identifier(context, name, "integer");
        return id == 0 ? 0 : context.getResources().getInteger(id);
    }
}
