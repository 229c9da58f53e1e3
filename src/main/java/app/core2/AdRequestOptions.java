package app.core2;

import java.util.Date;
import java.util.Set;

/** A legacy mediation adapter's request options: the user's birthday, gender and keywords, whether it is a test request, the child-directed tag and whether the app is designed for families. */
public class AdRequestOptions {
    public final Date birthday;
    public final int gender;
    public final Set keywords;
    public final boolean isTesting;
    public final int childDirectedTag;
    public final boolean designedForFamilies;

    public AdRequestOptions(Date birthday, int gender, Set keywords, boolean isTesting, int childDirectedTag, boolean designedForFamilies) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.isTesting = isTesting;
        this.childDirectedTag = childDirectedTag;
        this.designedForFamilies = designedForFamilies;
    }
}
