// Stand-in for Firebase's component Provider (provider.BaseCookieHelper): hands out the dependency's instance.
package provider;

public interface BaseCookieHelper {
    Object get();
}
