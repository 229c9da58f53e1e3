// Stand-in for Firebase Remote Config's config file store (minified to lb.j_2): the context and the name of the
// app-private file a fetched config is kept in.
package lb;

import android.content.Context;

public class j_2 {
    public final Context a;
    public final String b;

    public j_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
