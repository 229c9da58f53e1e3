package signin.api;

// SignInClientApi: a Play services sign-in client, as the API layer holds it.
public interface SignInClientApi {
}
