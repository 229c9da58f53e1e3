/*
 * Fills placeholders in a string template kept in an ad model's map and passes the finished string
 * to n_2.c().a, but only when the map's type entry parses to 2 and the template is non-empty. Both
 * overloads share the same guards and swallow any failure after logging it through l_2.
 */
package com.bytedance.sdk.openadsdk.n;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l_2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.n_2;

import java.util.Map;

public class u_2 {
    // When the model's type entry is 2, fills the placeholder of its stored template and hands it to n_2
    public static void a(AdModel adModel, Double value) {
        String template;
        // A null model or a null map ends the call silently, with nothing sent.
        if (adModel == null || adModel.aj() == null) {
            return;
        }
        Map<String, Object> map = adModel.aj();
        try {
            Object type = adModel.aj().get(ic.a_2.a("", ""));
            // A non-numeric type entry makes parseInt throw, and a template entry that is not a
            // String fails the cast; the catch below logs both cases and nothing is sent.
            if (type != null && Integer.parseInt(type.toString()) == 2 && !TextUtils.isEmpty(template = (String) map.get(ic.a_2.a("", "")))) {
                if (value != null) {
                    // replace swaps every occurrence, so a value of 1.5 puts "1.5" in each spot
                    // and 2.0 puts "2.0".
                    template = template.replace(ic.a_2.a("", ""), String.valueOf(value));
                }
                n_2.c().a(template);
            }
        } catch (Throwable ignored) {
            l_2.d(ic.a_2.a("", ""));
        }
    }

    /**
     * Each null argument leaves its placeholder as it is. Replacements run in order (value, text,
     * extra), so a text that itself contains the extra placeholder also has that part replaced.
     */
    public static void a(AdModel adModel, Double value, String text, String extra) {
        String template;
        if (adModel == null || adModel.aj() == null) {
            return;
        }
        Map<String, Object> map = adModel.aj();
        try {
            Object type = adModel.aj().get(ic.a_2.a("", ""));
            if (type != null && Integer.parseInt(type.toString()) == 2 && !TextUtils.isEmpty(template = (String) map.get(ic.a_2.a("", "")))) {
                if (value != null) {
                    template = template.replace(ic.a_2.a("", ""), String.valueOf(value));
                }
                if (text != null) {
                    template = template.replace(ic.a_2.a("", ""), text);
                }
                if (extra != null) {
                    template = template.replace(ic.a_2.a("", ""), extra);
                }
                n_2.c().a(template);
            }
        } catch (Throwable ignored) {
            l_2.d(ic.a_2.a("", ""));
        }
    }
}
