// Stand-in for the remote-config component of Firebase Remote Config (RemoteConfigComponent, minified to kb.l_2):
// holds the app's one remote-config client.
package kb;

public class l_2 {
    private final c_2 client = new c_2();

    public c_2 c() {
        return client;
    }
}
