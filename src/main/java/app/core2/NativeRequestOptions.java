/*
 * Holds a native request's targeting and option values as final fields, all set once in the
 * constructor.
 */
package app.core2;

import java.util.Date;
import java.util.List;
import java.util.Set;

/** A legacy native mediation adapter's request options: those of AdRequestOptions, the native ad options and the requested formats. */
public class NativeRequestOptions {
    public final Date birthday;
    public final int gender;
    public final Set keywords;
    public final boolean isTesting;
    public final int childDirectedTag;
    public final AdRequestInfo nativeOptions;
    public final List formats;
    public final boolean designedForFamilies;

    /**
     * Each argument is stored as given, with no null or range checks. The set and list are kept by
     * reference, so later changes by the caller show through here.
     */
    public NativeRequestOptions(Date birthday, int gender, Set keywords, boolean isTesting, int childDirectedTag, AdRequestInfo nativeOptions, List formats, boolean designedForFamilies) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.isTesting = isTesting;
        this.childDirectedTag = childDirectedTag;
        this.nativeOptions = nativeOptions;
        this.formats = formats;
        this.designedForFamilies = designedForFamilies;
    }
}
