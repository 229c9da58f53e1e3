/*
 * Node with an int code inherited from CodecConstants, a duration, and lists of leaf and child
 * nodes. Lookups scan a list in order and return the first match by code, or null. toString
 * combines the code rendered by toFourCc with both lists.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Arrays;

import text.MessageFormatter;

public final class TreeNode extends CodecConstants {
	public final long duration;
	public final ArrayList leaves;
	public final ArrayList children;

	public TreeNode(int code, long duration) {
		super(code);
		this.duration = duration;
		this.leaves = new ArrayList();
		this.children = new ArrayList();
	}

	/**
	 * With duplicate codes, the earliest child added wins.
	 */
	public final TreeNode findChild(int code) {
		int childCount = children.size();
		// The size is read once before the scan.
		for (int i = 0; i < childCount; i++) {
			final TreeNode item = (TreeNode)this.children.get(i);
			if (item.code == code) {
				return item;
			}
		}
		return null;
	}

	public final LeafNode findLeaf(int code) {
		int leafCount = leaves.size();
		for (int i = 0; i < leafCount; i++) {
			final LeafNode item = (LeafNode)this.leaves.get(i);
			if (item.code == code) {
				return item;
			}
		}
		return null;
	}

	@Override
	public final String toString() {
		final String location = toFourCc(code);
		// Both lists are printed through their elements' own toString methods.
		final String leafString = Arrays.toString(leaves.toArray());
		final String childrenString = Arrays.toString(children.toArray());
		return MessageFormatter.join("", "", android.support.v4.media.session.c_2.c(location), leafString, "", "", childrenString);
	}
}
