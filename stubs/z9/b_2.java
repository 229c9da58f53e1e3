// Stand-in for Firebase A/B Testing's experiment registrar (minified to z9.b_2), which remote config hands its
// experiments to. A/B testing is a service that is absent here: the remote-config client holds none.
package z9;

import java.util.List;
import java.util.Map;

public interface b_2 {
    void c(List<Map<String, String>> experiments) throws a_2;
}
