package app.core2;

import java.util.ArrayList;
import java.util.List;

/** Keeps the values of a list of loaded assets that arrived, dropping the ones that failed (null). */
public class ListMapper implements Mapper {
    public static final ListMapper INSTANCE = new ListMapper();

    @Override
    public Object apply(Object input) {
        ArrayList values = new ArrayList();
        for (Object value : (List) input) {
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }
}
