// Stands in for the Facebook share SDK's shared photo (outside code the project doesn't carry): a value that
// app.json.JsonConverter hands to its mapper.
package app.json.model;

public class LeafValue {
}
