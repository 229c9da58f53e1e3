package app.core2;

/** The response header of an ad's configuration: its id and the value its handlers key on. */
public class HeaderInfo {
    public String id;
    public String value;
}
