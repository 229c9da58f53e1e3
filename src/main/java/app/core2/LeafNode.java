package app.core2;

public class LeafNode {
}
