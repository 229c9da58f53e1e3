// Stand-in for the Facebook SDK's ShareContent (share.ShareContent): content to share, with its hashtag.
package share;

public class ShareContent {
    public final ShareTag tag;

    public ShareContent(ShareTag tag) {
        this.tag = tag;
    }
}
