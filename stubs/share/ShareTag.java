// Stand-in for the Facebook SDK's ShareHashtag (share.ShareTag): the hashtag text of shared content.
package share;

public final class ShareTag {
    public final String value;

    public ShareTag(String value) {
        this.value = value;
    }
}
